/*
 * Groups an approval detail, an option object and a project title that arrive together.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 请求审批详情的返回
 *
 */

public class ApproveDetailWrapperDTO implements Serializable {

  ApproveDetailDTO prsInfo;
  MyApproveRightDTO myOpt;
  PrjInfo prjInfo;

  public ApproveDetailDTO getPrsInfo() {
    return prsInfo;
  }

  public MyApproveRightDTO getMyOpt() {
    return myOpt;
  }

  /**
   * Returns an empty string, never null, when prjInfo is missing.
   */
  public String getPrjTitle() {
    return prjInfo == null ? "" : prjInfo.prjTitle;
  }

  static class PrjInfo {
    String prjTitle;
  }
}
