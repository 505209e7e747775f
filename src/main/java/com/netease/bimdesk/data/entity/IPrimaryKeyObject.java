package com.netease.bimdesk.data.entity;

/**
 * An object has primary key
 */
public interface IPrimaryKeyObject {
    String getPrimaryKey();

    void generatePrimaryKey();
}
