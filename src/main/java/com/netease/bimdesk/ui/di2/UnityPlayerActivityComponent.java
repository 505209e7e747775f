/*
 * Declares injection for UnityPlayerActivity. The module holds the activity through ActivityHolder
 * and returns that same instance as a LabelMarkView for ProvideUnityPlayerPresenterFactory.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivity;
import com.netease.bimdesk.ui.view.contract.LabelMarkView;

public interface UnityPlayerActivityComponent {
  void inject(UnityPlayerActivity unityPlayerActivity);


  class UnityPlayerActivityModule extends ActivityHolder<UnityPlayerActivity> {
    public UnityPlayerActivityModule(UnityPlayerActivity activity) {
      super(activity);
    }

    public LabelMarkView getPresenter() {
      return activity;
    }
  }
}
