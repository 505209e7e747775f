/*
 * Stores a type code, an action string, content and an active flag as a Realm record. The id
 * defaults to "android" on every instance. Unless setId is called, all objects share one primary
 * key, so saving a new one replaces the stored record.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SchemaPagePO extends RealmObject {
    @PrimaryKey
    private String id = "android";
    /**
     * Values for the type field.
     */
    public static final int MessageLink = 0;
    public static final int ShortCutCamera = 1;

    private int type;
    private String action;
    private String content;
    private boolean active;

    /**
     * Realm uses this public no-argument constructor to build instances when it reads records
     * back.
     */
    public SchemaPagePO() {
    }

    public SchemaPagePO(int type, String action, String content, boolean active) {
        this.type = type;
        this.action = action;
        this.content = content;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }
}
