/*
 * Contract for a labelled-file viewer that does not extend BaseView. It exposes and refreshes the
 * current ResourcesDTO, toggles the menu items and a loading view with percent progress, renders
 * LabelDTO marks, and reports submit and delete outcomes.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;

import java.util.List;

public interface LabelMarkView {

    void showToast(String msg);

    ResourcesDTO getCurrentFileInfo();

    void refreshFileInfo(ResourcesDTO rDTO);

    void setCurrentFileCacheDir(String path);

    void hideCommonMenuItems();

    void showCommonMenuItems();

    void initAdditionView();

    void showLoadingView();

    void dismissLoadingView();

    void updateLoadingProgress(int percent);

    void renderMarkList(List<LabelDTO> labelDTOS);

    void showDownloadingView(ResourcesDTO rDTO);

    void showChangeModeView(ResourcesDTO rDTO);

    void showNewVersionTip(ResourcesDTO rDTO);

    void showSubmitNewLabelMarkFailedView(String errMsg);

    void setAutoPathByViewing(String autoPath);

    /**
     * The mark count arrives as already formatted text, not as a number.
     */
    void updateMarkCountView(String markCount);

    void hideAddMarkView();

    void showUnityGuideView();

    void renderViewBySubmitSuccess(LabelDTO lDTO);

    void onMarkLabelDeleteSuccess(String markID);
}
