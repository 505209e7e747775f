/*
 * Stateful view that also exposes an Android Context and a refresh call.
 */
package com.netease.bimdesk.ui.view.contract;

import android.content.Context;

public interface ResourceContentView extends StatefulBaseView {

    /**
     * 页面Context
     */
    Context getHostContext();

    /**
     * 刷新数据
     */
    void refreshContent();
}
