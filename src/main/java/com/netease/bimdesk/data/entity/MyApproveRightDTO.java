/*
 * Carries an approval status code and three permission flags, exposed only through getters. It is
 * Serializable so it can be passed whole between components.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 审批权限表
 */

public class MyApproveRightDTO implements Serializable {
    private int approveStatus;
    private boolean allowOpt;
    private boolean allowCancel;
    private boolean isApprovalUser;

    public int getApproveStatus() {
        return approveStatus;
    }

    public boolean isAllowOpt() {
        return allowOpt;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public boolean isApprovalUser() {
        return isApprovalUser;
    }
}
