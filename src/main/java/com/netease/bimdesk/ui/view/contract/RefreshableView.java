/*
 * Combines ResourceContentView and FragmentTabView, adding a loading switch and a clearData call.
 */
package com.netease.bimdesk.ui.view.contract;

public interface RefreshableView extends ResourceContentView,FragmentTabView {

    void setLoadingEnabled(boolean enabled);

    @Override
    void showInfo(String info);

    void clearData();
}
