/*
 * Stores one project type as a Realm row, keyed by its id in text form, together with its storage
 * capacity limit, member limit and price. Set prjTypeId before calling generatePrimaryKey, because
 * the key is derived from it and is not updated when the id changes.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 项目类型信息
 */

public class ProjectTypePO extends RealmObject implements IPrimaryKeyObject, Serializable {

    /**
     * Null until generatePrimaryKey runs; there is no setter.
     */
    @PrimaryKey
    private String primaryKey;
    private int prjTypeId;
    private long capacityLimit;     // 项目存储空间容量限制
    private int memberLimit;        // 项目成员上限
    private int price;              // 项目价格

    public int getPrjTypeId() {
        return prjTypeId;
    }

    public void setPrjTypeId(int prjTypeId) {
        this.prjTypeId = prjTypeId;
    }

    public long getCapacityLimit() {
        return capacityLimit;
    }

    public void setCapacityLimit(long capacityLimit) {
        this.capacityLimit = capacityLimit;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public void generatePrimaryKey() {
        // Turns the int id into a string: prjTypeId 7 gives "7", and an id never set gives "0".
        this.primaryKey = prjTypeId + "";
    }
}
