/*
 * Realm record of one cached operation, identified by its ID and type, with free-form details in
 * actionInfo. Callers set actionId and actionType and then call generatePrimaryKey before storing,
 * because the setters never update the key.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.util.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 缓存操作记录
 */
public class StoreEventPO extends RealmObject implements IPrimaryKeyObject{

    /**
     * 操作 ID
     */
    private String actionId;

    /**
     * 操作类别
     */
    private String actionType;

    /**
     * 操作相关信息
     */
    private String actionInfo;

    /**
     * 主键：actionId-actionType
     */
    @PrimaryKey
    private String primaryKey;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(String actionInfo) {
        this.actionInfo = actionInfo;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Rebuilds the key from actionId and actionType with a hyphen between them, e.g. "42" and
     * "upload" give "42-upload". Call it again after changing either field.
     */
    @Override
    public void generatePrimaryKey() {
        primaryKey = StringUtils.join("-", new String[]{actionId, actionType});
    }
}
