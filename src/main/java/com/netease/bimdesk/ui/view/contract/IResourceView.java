package com.netease.bimdesk.ui.view.contract;

public interface IResourceView extends StatefulBaseView {

    /**
     * Helpers implementations may call; each leaves the view as it is.
     */
    final class DefaultImpls {
        public static void hideEmptyView(IResourceView view) {
        }

        public static void hideErrorView(IResourceView view) {
        }

        public static void hideInitial(IResourceView view) {
        }
    }
}
