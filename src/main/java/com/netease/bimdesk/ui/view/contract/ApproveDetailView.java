/*
 * Contract for a screen that shows one approval's detail: it hands out the approval type and id
 * through its getters and receives an ApproveDetailDTO. Its loading, empty, error and reset states
 * come from StatefulBaseView.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveDetailDTO;

public interface ApproveDetailView extends StatefulBaseView {

    /**
     * Static helpers an implementing class can call from its own method bodies. Each casts the
     * view to StatefulBaseView and forwards to the StatefulBaseViewDefaults method of the same
     * name.
     */
    final class ApproveDetailViewDefaults {
        public static void defaultShowInfo(ApproveDetailView view, String info) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowInfo((StatefulBaseView)view, info);
        }

        public static void defaultShowToast(ApproveDetailView view, String info) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowToast((StatefulBaseView)view, info);
        }

        public static void defaultShowInitial(ApproveDetailView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowInitial((StatefulBaseView)view);
        }

        public static void defaultShowErrorView(ApproveDetailView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowErrorView((StatefulBaseView)view);
        }

        public static void defaultShowError(ApproveDetailView view, String errorInfo) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowError((StatefulBaseView)view, errorInfo);
        }

        /**
         * This is the only helper here whose target does work: it calls hideLoadingState,
         * showInitialView, resetView and showEmptyView on the view, in that order.
         */
        public static void defaultReset(ApproveDetailView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultReset((StatefulBaseView)view);
        }

        public static void defaultHideEmpty(ApproveDetailView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultHideEmpty((StatefulBaseView)view);
        }

        public static void defaultHideLoading(ApproveDetailView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultHideLoading((StatefulBaseView)view);
        }
    }

    String getApproveType();

    String getApproveId();

    void showApproveDetail(ApproveDetailDTO approveDetailDTO);
}
