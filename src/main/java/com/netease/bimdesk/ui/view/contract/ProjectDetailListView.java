/*
 * Shows or hides a list of ProjectDetailDTO over BaseView's states.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;

import java.util.List;

public interface ProjectDetailListView extends BaseView {

    void showProjectDetails(List<ProjectDetailDTO> list);

    void hideProjectDetails();
}
