/*
 * Supplies a ProjectNoticeView by asking a FragmentViewModule on every get call, so nothing is
 * cached here and each call reflects the module's current fragment.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;

public final class FragmentViewFactory implements dagger.internal.Factory {
  private final FragmentViewComponent.FragmentViewModule module;

  public FragmentViewFactory(FragmentViewComponent.FragmentViewModule module) {
    // The assert only runs when assertions are enabled, so a null module may still be stored here.
    assert module != null;
    this.module = module;
  }


  public ProjectNoticeView get() {
    // checkNotNull throws a NullPointerException with this message when the module yields null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProjectNoticeView> create(FragmentViewComponent.FragmentViewModule module) {
    return new FragmentViewFactory(module);
  }
}
