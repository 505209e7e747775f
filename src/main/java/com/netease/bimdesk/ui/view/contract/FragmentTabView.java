package com.netease.bimdesk.ui.view.contract;

import android.support.v4.app.FragmentManager;

public interface FragmentTabView {

    void setRefreshEnabled(boolean enabled);

    void showError(String info);

    /**
     * This is the support-library FragmentManager, not android.app.FragmentManager.
     */
    FragmentManager getHostFragmentManager();

    String getPageTag();

}
