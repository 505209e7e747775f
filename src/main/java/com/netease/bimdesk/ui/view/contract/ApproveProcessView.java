package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;

/**
 * Extends MessageStateView, not BaseView, and declares its own loading and error states.
 */
public interface ApproveProcessView extends MessageStateView {

    void showProcessInfo(ApproveProcessInfoDTO dto);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
