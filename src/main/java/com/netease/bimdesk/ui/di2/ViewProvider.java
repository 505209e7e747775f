package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.DownloadResourceView;

public final class ViewProvider implements c.a.b_2<DownloadResourceView> {
  private final FragmentModule.FragmentHolder holder;
  public ViewProvider(FragmentModule.FragmentHolder holder) {  
    // Checked only when assertions are enabled; create passes the holder through unchanged.
    assert holder != null;
    this.holder = holder;
  }
  @Override public DownloadResourceView b() {  
    return provideView();
  }

  public DownloadResourceView provideView() {  
    // Returns the view the holder took from its fragment, so every call yields the same object.
    return c.a.d_2.a(
       holder.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<DownloadResourceView> create(FragmentModule.FragmentHolder holder) {  
    return new ViewProvider(holder);
  }
}
