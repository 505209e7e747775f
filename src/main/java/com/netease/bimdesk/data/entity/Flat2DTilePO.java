/*
 * Stores one tile record in Realm: x and y positions, a level, a status int, a param string, and
 * parentId, flatId and userId strings. Public getters and setters pass through the
 * realmGet$/realmSet$ pairs, so a Realm proxy subclass can serve them from the database row.
 * parentId can be set through setParentId but has no public getter. No field is marked as a
 * primary key.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.Flat2DTilePORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Flat2DTilePO extends RealmObject implements Flat2DTilePORealmProxyInterface {

    /**
     * These fields have package access, so same-package code could touch them directly. On a
     * managed proxy that bypasses the database row, so use the accessors instead.
     */
    String param;

    String parentId;

    int x;
    int y;
    int level;
    int status;

    String flatId;
    String userId;

    /**
     * On a plain new instance the check is false, so the fields keep their Java defaults: null
     * strings and zero ints.
     */
    public Flat2DTilePO() {
        // Realm proxies bind their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getParam() {
        return realmGet$param();
    }

    public void setParam(String param) {
        realmSet$param(param);
    }

    /**
     * The only public writer of parentId. Without a getParentId, the value can be read back only
     * through realmGet$parentId.
     */
    public void setParentId(String parentId) {
        realmSet$parentId(parentId);
    }

    public int getX() {
        return realmGet$x();
    }

    public void setX(int x) {
        realmSet$x(x);
    }

    public int getY() {
        return realmGet$y();
    }

    public void setY(int y) {
        realmSet$y(y);
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getFlatId() {
        return realmGet$flatId();
    }

    public void setFlatId(String flatId) {
        realmSet$flatId(flatId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * From here on, each realmGet$/realmSet$ reads or assigns the field on this object. A Realm
     * proxy overrides them to use the stored row, and its writes need an open write transaction.
     */
    @Override
    public String realmGet$flatId() {
        return flatId;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$param() {
        return param;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$x() {
        return x;
    }

    @Override
    public int realmGet$y() {
        return y;
    }

    @Override
    public void realmSet$flatId(String s) {
        this.flatId = s;
    }

    @Override
    public void realmSet$level(int i) {
        this.level = i;
    }

    @Override
    public void realmSet$param(String s) {
        this.param = s;
    }

    @Override
    public void realmSet$parentId(String s) {
        this.parentId = s;
    }

    @Override
    public void realmSet$status(int i) {
        this.status = i;
    }

    @Override
    public void realmSet$userId(String s) {
        this.userId = s;
    }

    @Override
    public void realmSet$x(int i) {
        this.x = i;
    }

    @Override
    public void realmSet$y(int i) {
        this.y = i;
    }
}
