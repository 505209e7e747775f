/*
 * Dagger factory that returns a new SchemaPagePresenter from each get, injected through the stored
 * MembersInjector so its use case is set before use.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchemaPagePresenterFactory implements Factory<SchemaPagePresenter> {
  private final MembersInjector<SchemaPagePresenter> membersInjector;

  public SchemaPagePresenterFactory(MembersInjector<SchemaPagePresenter> membersInjector) {
    // The assert runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SchemaPagePresenter get() {
    return createPresenter();
  }

  public SchemaPagePresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new SchemaPagePresenter());
  }

  public static Factory<SchemaPagePresenter> create(
      MembersInjector<SchemaPagePresenter> membersInjector) {
    // Static creator matching the constructor, for the generated wiring.
    return new SchemaPagePresenterFactory(membersInjector);
  }
}
