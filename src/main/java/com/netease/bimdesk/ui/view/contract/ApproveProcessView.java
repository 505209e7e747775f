package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;

/**
 * Extends MessageStateView, not BaseView, so it has no loading or error states.
 */
public interface ApproveProcessView extends MessageStateView {

    void showProcessInfo(ApproveProcessInfoDTO dto);
}
