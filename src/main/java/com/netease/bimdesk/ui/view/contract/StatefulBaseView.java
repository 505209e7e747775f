/*
 * Extends BaseView with showInfo and resetView and re-declares BaseView's state methods. It also
 * nests static default bodies that subtypes' helper classes forward to.
 */
package com.netease.bimdesk.ui.view.contract;

public interface StatefulBaseView extends BaseView {

    /**
     * Every method here has an empty body except defaultReset, so forwarding to any of the others
     * does nothing.
     */
    final class StatefulBaseViewDefaults {
        public static void defaultShowErrorView(StatefulBaseView view) {
        }

        public static void defaultShowInitial(StatefulBaseView view) {
        }

        public static void defaultHideLoading(StatefulBaseView view) {
        }

        public static void defaultHideEmpty(StatefulBaseView view) {
        }

        public static void defaultShowToast(StatefulBaseView view, String info) {
        }

        /**
         * Runs four view calls in a fixed order. showEmptyView comes last, so it is the final
         * state call made after resetView.
         */
        public static void defaultReset(StatefulBaseView view) {
            view.hideLoadingState();
            view.showInitialView();
            view.resetView();
            view.showEmptyView();
        }

        public static void defaultShowInfo(StatefulBaseView view, String info) {
        }

        public static void defaultShowError(StatefulBaseView view, String errorInfo) {
        }
    }

    @Override
    void showToast(String info);

    @Override
    void showLoadingState();

    @Override
    void showError(String errorInfo);

    @Override
    void hideLoadingState();

    void showInfo(String info);

    /**
     * Called by defaultReset between showInitialView and showEmptyView.
     */
    void resetView();

    @Override
    void showEmptyView();

    @Override
    void showErrorView();

    @Override
    void showInitialView();

    @Override
    void hideInitialView();
}
