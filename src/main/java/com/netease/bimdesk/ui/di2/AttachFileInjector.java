/*
 * Declares injection into AttachFileActivity, together with a small module that takes that
 * activity once and stores the same object both as an Activity and as the BaseListView returned by
 * getView.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.AttachFileActivity;
import com.netease.bimdesk.ui.view.contract.BaseListView;

public interface AttachFileInjector {
    void inject(AttachFileActivity activity);

    class AttachFileModule {
        final BaseListView view;
        final Activity activity;

        public AttachFileModule(AttachFileActivity activity) {
            this.activity = activity;
            this.view = activity;
        }

        public BaseListView getView() {
            return view;
        }
    }
}
