/*
 * Realm-stored counterpart of ResRoleDTO with the same role id, role code and nested authorization
 * object, plus a string primary key derived from the role id.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

import java.io.Serializable;

public class ResRolePO extends RealmObject implements IPrimaryKeyObject, Serializable {

    private String primaryKey;

    private int roleId;
    private int roleCd;
    private OperationAuthPO operationAuth;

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

    public OperationAuthPO getOperationAuth() {
        return operationAuth;
    }

    public void setOperationAuth(OperationAuthPO operationAuth) {
        this.operationAuth = operationAuth;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * The key is roleId as decimal text, so roleId 6 gives "6". It stays null until this is first
     * called, and setRoleId does not refresh it, so call this again after changing roleId.
     */
    public void generatePrimaryKey() {
        primaryKey = "" + roleId;
    }
}
