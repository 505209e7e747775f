/*
 * Organization screen contract: an OrganizationDTO list that can be shown or hidden, a search
 * hint, and a project's detail and name.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;

import java.util.List;

public interface OrganizationView extends BaseView {

    void showSearchHint(String keyword);

    void showOrganizations(List<OrganizationDTO> list);

    void hideOrganizations();

    void showProjectDetail(ProjectDetailDTO detail);

    void showProjectName(String projectName);
}
