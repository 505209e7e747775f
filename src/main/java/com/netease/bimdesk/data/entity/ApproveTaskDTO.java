/*
 * One approval item for a list, carrying process, starter, project and current-task data, and
 * reporting its view type to a ViewTypeVisitor. The static constants give names to integer codes
 * for callers. finishCheckFlag is the only field with a setter.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

public class ApproveTaskDTO implements Visitable {
  //审批单状态
  public static final int STATUS_UNREAD = 0; //未读
  public static final int STATUS_READ = 1; //已读

  public static final int TODOLIST = 1;
  public static final int FINISHLIST = 2;
  public static final int MYLIST = 3;
  public static final int STATUS_TODO = 0;
  public static final int STATUS_FINISH = 1;

  public static final int PASS = 1; //通过
  public static final int REJECT = 2; //拒绝审批
  public static final int RECALL = 3; //撤回

  public static final int PROCESS = 0;

  private int prsStatus;
  private String prsId;
  private String prsTitle;
  private UserDTO startUser;
  private String prjId;
  private long createTs;
  private long modifyTs;
  private String prsExp;
  private CurrentTaskBean currentTask;
  private int totalFileCnt;
  private int finishCheckFlag;
  private String apvId;
  private int abnormalYn;
  private int prsModifyStatus;

  @Override
  public int accept(ViewTypeVisitor visitor) {
    return visitor.getViewType(this);
  }

  public int getPrsStatus() {
    return prsStatus;
  }

  public String getPrsId() {
    return prsId;
  }

  public String getPrsTitle() {
    return prsTitle;
  }

  public UserDTO getStartUser() {
    return startUser;
  }

  public String getPrjId() {
    return prjId;
  }

  public int getFinishCheckFlag() {
    return finishCheckFlag;
  }

  /**
   * True only for flag value 1; 0 and every other value give false.
   */
  public boolean isFinishCheck() {
    return finishCheckFlag == 1;
  }

  public void setFinishCheckFlag(int finishCheckFlag) {
    this.finishCheckFlag = finishCheckFlag;
  }

  public String getPrsExp() {
    return prsExp;
  }

  public CurrentTaskBean getCurrentTask() {
    return currentTask;
  }

  /**
   * Nested record of the process's current task; taskId is its only field with a getter.
   */
  public static class CurrentTaskBean {

    private String assignee;
    private String processInstanceId;
    private String taskId;
    private String taskName;
    private String approveStatus;
    private long createTime;
    private long approvalTs;
    private long dueDate;
    private String comment;

    public String getTaskId() {
      return taskId;
    }
  }
}
