/*
 * One page of a listing: the items of type T, the start position and the total count; limit has no
 * getter.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

public class PagingWrapperDTO<T> {
    private int limit;
    private long start;
    private long total;
    private List<T> list;

    public long getStart() {
        return start;
    }

    public List<T> getList() {
        return list;
    }

    public long getTotal(){
        return total;
    }
}
