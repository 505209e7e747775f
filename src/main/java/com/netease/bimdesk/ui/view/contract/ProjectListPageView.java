/*
 * Project list page contract: a ProjectDetailDTO list that can be shown or hidden, a search hint,
 * and an empty-project state.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;

import java.util.List;

public interface ProjectListPageView extends BaseView {

    void showProjectList(List<ProjectDetailDTO> list);

    void showSearchHint(String keyword);

    void hideProjectList();

    void showProjectEmpty();
}
