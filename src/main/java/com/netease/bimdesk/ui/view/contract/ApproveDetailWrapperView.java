/*
 * Contract for a screen showing an ApproveDetailWrapperDTO under a title, with a call to hide its
 * approval list.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;

public interface ApproveDetailWrapperView extends BaseView {

    void showApproveWrapper(ApproveDetailWrapperDTO wrapper);

    void hideApproveList();

    void showApproveTitle(String title);
}
