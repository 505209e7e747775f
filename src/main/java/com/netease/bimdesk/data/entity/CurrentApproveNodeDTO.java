/*
 * Serializable snapshot of the current approval task: ids, assignee, creation and due times,
 * status, approval time and nested task variables with a comment and an operate code.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class CurrentApproveNodeDTO implements Serializable {

    private String taskId;
    private String assignee;
    private long createTime;
    private long dueDate;
    private String taskName;
    private String processInstanceId;
    private String categoryId;
    private TaskVariables taskVariables;
    private int approveStatus;
    private long approvalTs;

    public String getTaskId() {
        return taskId;
    }

    /**
     * Stored inside the parent's serialized form, so it has to implement Serializable as well.
     */
    public static class TaskVariables implements Serializable{

        private String comment;
        private int approveOperate;
    }
}
