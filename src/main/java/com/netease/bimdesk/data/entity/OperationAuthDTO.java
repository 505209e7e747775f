/*
 * Serializable holder of three permission flags, copy, move and delete, each false until its
 * setter is called; OperationAuthPO holds the same three flags for Realm storage.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class OperationAuthDTO implements Serializable {
    private boolean copy;
    private boolean move;
    private boolean delete;

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public boolean isMove() {
        return move;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
