/*
 * Shared screen states that many contracts here extend: toast, error text, loading, and the empty,
 * error and initial views.
 */
package com.netease.bimdesk.ui.view.contract;

public interface BaseView {

    void showToast(String info);

    void showLoadingState();

    void showError(String errorInfo);

    void hideLoadingState();

    void showEmptyView();

    void showErrorView();

    void showInitialView();

    void hideInitialView();
}
