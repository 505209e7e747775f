/*
 * Holds a project type's id, storage capacity limit, member limit and price as private fields,
 * mirroring ProjectTypePO without a key.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 项目类型信息
 */

public class ProjectTypeDTO implements Serializable {

    private int prjTypeId;
    private long capacityLimit;     // 项目存储空间容量限制
    private int memberLimit;        // 项目成员上限
    private int price;              // 项目价格
}
