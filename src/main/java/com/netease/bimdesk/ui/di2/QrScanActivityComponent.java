/*
 * Declares injection into QrScanActivity and a module that wraps the activity and exposes it as
 * the QrScanView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.QrScanActivity;
import com.netease.bimdesk.ui.view.contract.QrScanView;

public interface QrScanActivityComponent {
  void inject(QrScanActivity qrScanActivity);


    class QrScanActivityModule extends ActivityHolder<QrScanActivity> {

        public QrScanActivityModule(QrScanActivity activity) {
            super(activity);
        }

        /**
         * Returns the inherited activity as is, so QrScanActivity must implement QrScanView.
         */
        public QrScanView provideView(){
            return activity;
        }
    }
}
