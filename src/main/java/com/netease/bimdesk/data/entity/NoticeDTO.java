/*
 * Holds a notification's event type code and its message counts, with helpers that classify the
 * code by its leading digits.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

/**
 * 通知实体类
 */
public class NoticeDTO {
    private String eventType;
    private List<MessageDTO> message;

    public String getEventType() {
        return eventType;
    }

    public List<MessageDTO> getMessage() {
        return message;
    }

    /**
     * Matches by prefix, so "11" and "1105" both count. A null eventType throws
     * NullPointerException.
     */
    public boolean isEventType11() {
        return eventType.startsWith(String.valueOf(11));
    }

    public boolean isEventType12() {
        return eventType.startsWith(String.valueOf(12));
    }

    public boolean isEventType13() {
        return eventType.startsWith(String.valueOf(13));
    }

    public boolean isEventType10() {
        return eventType.startsWith(String.valueOf(10));
    }
}
