/*
 * Realm record that stores, per user ID, whether that user has clicked.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

/**
 * Desc: 记录用户操作
 */
public class UserActionPO extends RealmObject {

    private String userId;

    /**
     * Boxed Boolean, so it can also be null when it was never set.
     */
    private Boolean isClicked;

    public Boolean getClicked() {
        return isClicked;
    }

    public void setClicked(Boolean clicked) {
        isClicked = clicked;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
