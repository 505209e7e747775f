/*
 * Persisted account id and token, stored as a Realm record. The getters and setters do no checks,
 * so null or empty values are kept as given.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

/**
 * Stored YunXin (NIM) account of the signed-in user.
 */
public class YunXinUserPO extends RealmObject {
    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
