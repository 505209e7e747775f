/*
 * Read-only holder of a project, an approval detail and a resource; each field stays null until
 * something fills it.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 在指定的项目下根据资源ID获取审批单详情
 *
 */

public class ApproveFileInfoDTO implements Serializable {

  ProjectDetailDTO prjInfo;
  ApproveDetailDTO prsInfo;
  ResourcesDTO resInfo;

  public ProjectDetailDTO getPrjInfo() {
    return prjInfo;
  }

  public ApproveDetailDTO getPrsInfo() {
    return prsInfo;
  }

  public ResourcesDTO getResInfo() {
    return resInfo;
  }
}
