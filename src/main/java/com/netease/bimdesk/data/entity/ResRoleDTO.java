/*
 * Serializable bean for the current user's role on a resource: a role id, a role code and an
 * operation-authorization object. ResourcesDTO passes roleCd to StatusFlags for its can-checks and
 * compares roleId against fixed values such as 5 and 6.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class ResRoleDTO implements Serializable {

    private int roleId;
    private int roleCd;
    private OperationAuthDTO operationAuth;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getRoleCd() {
        return roleCd;
    }

    public void setRoleCd(int roleCd) {
        this.roleCd = roleCd;
    }

    public OperationAuthDTO getOperationAuth() {
        return operationAuth;
    }

    public void setOperationAuth(OperationAuthDTO operationAuth) {
        this.operationAuth = operationAuth;
    }
}
