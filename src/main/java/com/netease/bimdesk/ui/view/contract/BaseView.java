package com.netease.bimdesk.ui.view.contract;

/**
 * These are the common screen states. StatefulBaseView redeclares all of them and adds showInfo
 * and resetView.
 */
public interface BaseView {

    void showToast(String info);

    void showLoading3();

    void showError(String errorInfo);

    void hideLoading3();

    void showEmptyView();

    void showErrorView();

    void showInitialView();

    void hideInitialView();
}
