/*
 * Holds a message count and an integer receive flag, exposed only through getters.
 */
package com.netease.bimdesk.data.entity;

/**
 * 消息实体数据类
 */
public class MessageDTO {
    private int receiveYn;
    /**
     * 消息数量
     */
    private int cnt;

    public int getCnt() {
        return cnt;
    }

    public int getReceiveYn() {
        return receiveYn;
    }
}
