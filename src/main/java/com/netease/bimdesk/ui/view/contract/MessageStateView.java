/*
 * Standalone contract for a message and for showing or hiding an empty state.
 */
package com.netease.bimdesk.ui.view.contract;

public interface MessageStateView {

    void showMessage(String info);

    void hideEmptyState();

    void showEmptyState();
}
