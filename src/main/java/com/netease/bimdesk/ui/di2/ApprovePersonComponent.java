/*
 * Builds an injector for ApprovePersonFragment that needs only the app component at build time and
 * sets no fields: inject() hands the fragment to Dagger's no-op members-injector.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.fragment.ApprovePersonFragment;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class ApprovePersonComponent implements ApprovePersonFragmentComponent {
  private ApprovePersonComponent(ApprovePersonBuilder builder) {

    assert builder != null;
  }

  public static ApprovePersonBuilder builder() {
    return new ApprovePersonBuilder();
  }

  @Override
  public void inject(ApprovePersonFragment activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  public static final class ApprovePersonBuilder {

    private AppComponent appModule;

    private ApprovePersonBuilder() {}

    /**
     * Only appModule is required; if it is missing, this throws IllegalStateException.
     */
    public ApprovePersonFragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovePersonComponent(this);
    }

    /**
     * Null-checks the argument but keeps no reference to it, and build() does not depend on this
     * call.
     */
    @Deprecated
    public ApprovePersonBuilder viewModule(
        ApprovePersonFragmentComponent.ApprovePersonFragmentModule viewModule) {
      Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ApprovePersonBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
