package com.netease.bimdesk.ui.view.contract;

/**
 * Adds a single showContent(String) to BaseView.
 */
public interface SearchableView extends BaseView {

    void showContent(String content);
}
