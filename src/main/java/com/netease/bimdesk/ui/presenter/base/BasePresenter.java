/*
 * Lifecycle hooks with empty bodies, which presenters override as needed.
 */
package com.netease.bimdesk.ui.presenter.base;

public class BasePresenter {

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
