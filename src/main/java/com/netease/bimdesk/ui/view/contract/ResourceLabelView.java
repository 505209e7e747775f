/*
 * Label screen contract: it shows a ResourcesDTO and its detail, LabelDTO lists or single labels,
 * FlatLevelBO levels, a mark name and count, and an empty-label state.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.bo.FlatLevelBO;

import java.util.List;

public interface ResourceLabelView extends BaseView {

    void showResource(ResourcesDTO resource);

    void showResourceDetail(ResourcesDTO resource);

    void showMarkName(String path);

    void showMarkCount(String url);

    void hideMarks();

    void showLabelList(List<LabelDTO> body);

    void showLabelGroups();

    void showEmptyLabels();

    void hideEmptyLabels();

    void showLabel(LabelDTO body);

    void showLevels(List<FlatLevelBO> list);

    void hideLabels();

    /**
     * Lets callers read back the resource the view currently holds.
     */
    ResourcesDTO getResource();

    void clearMarks();

    void refreshMarks();
}
