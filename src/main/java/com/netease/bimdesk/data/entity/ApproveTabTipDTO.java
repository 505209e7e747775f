package com.netease.bimdesk.data.entity;

public class ApproveTabTipDTO {
  private String userId;
  private String prjId;
  private long todoCount;
  private boolean todoFlag;
  private boolean myFlag;

  public boolean isTodo() {
    return todoFlag;
  }
}
