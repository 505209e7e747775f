package com.netease.bimdesk.ui.view.contract;

/**
 * Adds showContent(String) and setApplyState(String) to BaseView.
 */
public interface SearchableView extends BaseView {

    void showContent(String content);

    void setApplyState(String text);
}
