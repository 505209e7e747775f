package com.netease.bimdesk.ui.view.fragment.base;

import android.support.v4.app.Fragment;

import com.netease.bimdesk.ui.errors.ToastHelper;

/**
 * Base of the login fragments: a toast, and no loading, empty or error views of its own.
 */
public abstract class AppFragment extends Fragment {

    public void showToast(String message) {
        ToastHelper.showShortToast(message);
    }

    public void showLoading() {}

    public void hideLoading() {}

    public void showLoadingState() {}

    public void hideLoadingState() {}

    public void showEmptyView() {}

    public void hideEmptyView() {}

    public void showErrorView() {}

    public void showInitialView() {}

    public void hideInitialView() {}
}
