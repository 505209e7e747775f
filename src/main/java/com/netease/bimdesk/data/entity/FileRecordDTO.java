/*
 * Holds start, total, limit and a list of OperationRecordDTO. Only start and list have getters,
 * and both are null until filled.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

public class FileRecordDTO {

    private String start;
    private int total;
    private int limit;
    private List<OperationRecordDTO> list;

    public List<OperationRecordDTO> getList() {
        return list;
    }

    public String getStart() {
        return start;
    }
}
