/*
 * Realm record that maps a model object ID to a cached location for a user, with creation and
 * last-access timestamps. The key is the object ID alone, so generatePrimaryKey must follow
 * setObjectId, and each object ID has at most one record.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户可免流量模型路径
 */
public class UserAutoViewCachePathPO extends RealmObject implements IPrimaryKeyObject {

    @PrimaryKey
    public String primaryKey;

    private String objectId;

    private String location;

    private String userId;

    /**
     * 最近访问时间（时间戳）
     */
    private long lastAccessTime;

    /**
     * 创建时间（时间戳）
     */
    private long createTime;


    /**
     * Every string starts empty and both timestamps start at -1, so an unset time can be told
     * apart from a real timestamp.
     */
    public UserAutoViewCachePathPO() {
        primaryKey = "";
        objectId = "";
        location = "";
        userId = "";
        lastAccessTime = -1;
        createTime = -1;
    }

    public final String getObjectId() {
        return objectId;
    }

    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final long getLastAccessTime() {
        return lastAccessTime;
    }

    public final void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public void generatePrimaryKey() {
        primaryKey = objectId;
    }
}
