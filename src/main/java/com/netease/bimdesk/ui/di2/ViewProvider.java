/*
 * Adapts a FragmentHolder into a Dagger factory for DownloadResourceView, returning the holder's
 * view on every get() and throwing NullPointerException if that view is null.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.DownloadResourceView;

public final class ViewProvider implements dagger.internal.Factory<DownloadResourceView> {
  private final FragmentModule.FragmentHolder holder;
  public ViewProvider(FragmentModule.FragmentHolder holder) {  
    // The assert checks only when assertions are enabled; otherwise a null holder fails later, in
    // provideView.
    assert holder != null;
    this.holder = holder;
  }
  @Override public DownloadResourceView get() {  
    return provideView();
  }

  public DownloadResourceView provideView() {  
    return dagger.internal.Preconditions.checkNotNull(
       holder.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DownloadResourceView> create(FragmentModule.FragmentHolder holder) {  
    return new ViewProvider(holder);
  }
}
