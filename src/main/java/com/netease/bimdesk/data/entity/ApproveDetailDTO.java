/*
 * Holds the detail of one approval process and answers role and state questions about a given user
 * id. Each predicate returns false rather than throwing when the id or the related user object is
 * null.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 审批单详情实体
 *
 */

public class ApproveDetailDTO implements Serializable {

  private String prsId;
  private String prsTitle;
  private String prsExp;
  private int prsStatus;
  private UserDTO startUser;
  private ApproveTypeInfoDTO apvTypeInfo;
  private String apvId;
  private String prjId;
  private long createTs;
  private long modifyTs;
  private CurrentApproveNodeDTO currentTask;
  private int totalFileCnt;
  private UserDTO drawUser;
  private Integer drawStatus;

  public CurrentApproveNodeDTO getCurrentTask() {
    return currentTask;
  }

  public String getPrsId() {
    return prsId;
  }

  public String getPrsTitle() {
    return prsTitle;
  }

  public String getPrsExp() {
    return prsExp;
  }

  public int getPrsStatus() {
    return prsStatus;
  }

  public int getTotalFileCnt() {
    return totalFileCnt;
  }

  public long getCreateTs() {
    return createTs;
  }

  public UserDTO getDrawUser() {
    return drawUser;
  }

  public UserDTO getStartUser() {
    return startUser;
  }

  public String getPrjId() {
    return prjId;
  }

  public Integer getDrawStatus() {
    return drawStatus;
  }

  public ApproveTypeInfoDTO getApvTypeInfo() {
    return apvTypeInfo;
  }

  public Boolean isStartUser(String userId) {
    return userId != null && getStartUser() != null && userId.equals(getStartUser().getUserId());
  }

  /**
   * True only when prsStatus is 1 and the id matches the draw user; isDrawUser makes the same
   * match without the status check.
   */
  public Boolean isActiveDrawer(String userId) {
    return userId != null && isInProgress() && getDrawUser() != null && userId.equals(getDrawUser().getUserId());
  }

  public Boolean isDrawUser(String userId) {
    return userId != null && getDrawUser() != null && userId.equals(getDrawUser().getUserId());
  }

  public Boolean isInProgress() {
    return prsStatus == 1;
  }

  /**
   * drawStatus is an Integer that may be null, so it is tested before unboxing. With prsStatus 1,
   * drawStatus 2 or 3 gives true, while drawStatus null or 1 gives false.
   */
  public Boolean isDrawing() {
    return isInProgress() && drawStatus != null && (drawStatus == 2 || drawStatus == 3);
  }

  /**
   * False when apvTypeInfo is absent; otherwise true only for apvType 3.
   */
  public Boolean isSpecialType() {
    return apvTypeInfo != null && apvTypeInfo.getApvType() == 3;
  }
}
