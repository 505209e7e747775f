/*
 * Declares injection for TakePhotoActivity. The module holds the activity through ActivityHolder
 * and returns it as a WeatherView, which ProvideTakePhotoPresenterFactory reads.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;
import com.netease.bimdesk.ui.view.contract.WeatherView;

public interface TakePhotoActivityComponent {
  void inject(TakePhotoActivity takePhotoActivity);

  class TakePhotoActivityModule extends ActivityHolder<TakePhotoActivity> {

    public TakePhotoActivityModule(TakePhotoActivity activity) {
      super(activity);
    }

    public WeatherView getPresenter() {
      return activity;
    }
  }

}
