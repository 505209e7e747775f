/*
 * Declares injection for CreateProjectActivity and a module that exposes that activity as its
 * OrganizationView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.CreateProjectActivity;
import com.netease.bimdesk.ui.view.contract.OrganizationView;


public interface CreateProjectActivityProvider {
  void inject(CreateProjectActivity createProjectActivity);

  //-------------------------------- dependency module ---------------------------
  class CreateProjectModule extends ActivityHolder<CreateProjectActivity> {
     public CreateProjectModule(CreateProjectActivity activity) {
      super(activity);
    }

    /**
     * view 在对应的activity中已经实现该接口
     * 通过当前activity提供
     */
    public OrganizationView getView() {
      // The cast runs on every call, so an activity not implementing OrganizationView fails here
      // with ClassCastException, not at construction.
      return (OrganizationView)activity;
    }
  }

}
