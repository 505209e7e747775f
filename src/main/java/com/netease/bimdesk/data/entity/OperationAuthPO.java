/*
 * Realm-stored copy of the copy, move and delete permission flags. The public getters and setters
 * never touch the fields directly but go through the realmGet$/realmSet$ methods of
 * OperationAuthPORealmProxyInterface, so a RealmObjectProxy subclass that overrides them can serve
 * the values; on a plain instance those methods just read and write the fields.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OperationAuthPORealmProxyInterface;

import java.io.Serializable;

public class OperationAuthPO extends RealmObject implements OperationAuthPORealmProxyInterface, Serializable {
    private boolean copy;
    private boolean move;
    private boolean delete;

    public OperationAuthPO() {
        // Only a proxy instance gets its object context injected; a plain new OperationAuthPO
        // skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isCopy() {
        return realmGet$copy();
    }

    public void setCopy(boolean copy) {
        realmSet$copy(copy);
    }

    public boolean isMove() {
        return realmGet$move();
    }

    public void setMove(boolean move) {
        realmSet$move(move);
    }

    public boolean isDelete() {
        return realmGet$delete();
    }

    public void setDelete(boolean delete) {
        realmSet$delete(delete);
    }

    @Override
    public boolean realmGet$copy() {
        return copy;
    }

    @Override
    public boolean realmGet$delete() {
        return delete;
    }

    @Override
    public boolean realmGet$move() {
        return move;
    }

    @Override
    public void realmSet$copy(boolean copy) {
        this.copy = copy;
    }

    @Override
    public void realmSet$delete(boolean delete) {
        this.delete = delete;
    }

    @Override
    public void realmSet$move(boolean move) {
        this.move = move;
    }
}
