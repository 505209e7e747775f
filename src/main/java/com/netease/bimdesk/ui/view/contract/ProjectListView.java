/*
 * Project list contract that adds an UploadStatusBO display and an Android Context to the list,
 * the search hint and the no-project state.
 */
package com.netease.bimdesk.ui.view.contract;

import android.content.Context;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.bo.UploadStatusBO;

import java.util.List;

public interface ProjectListView extends BaseView {

    void showUploadStatus(UploadStatusBO bo);

    void showProjectList(List<ProjectDetailDTO> list);

    void showSearchHint(String keyword);

    void showNoProject();

    void hideNoProject();

    /**
     * 获取上下文
     */
    Context getContext();
}
