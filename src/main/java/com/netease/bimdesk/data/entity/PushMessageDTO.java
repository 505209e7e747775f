/*
 * Carries one push message for a user. Read-only getters expose its event type, links, message
 * text and event id, and the class has no setters or constructor arguments.
 */
package com.netease.bimdesk.data.entity;

/**
 * 用户推送消息
 */

public class PushMessageDTO {

    private long createTs;
    private String eventType;
    private OperatorBean operator;
    private String prjId;
    private String prjTitle;
    private String link;
    private String message;
    private String relLink;
    private String newValue;
    private String eventId;

    public String getRelLink() {
        return relLink;
    }

    public String getEventType() {
        return eventType;
    }

    public boolean isTypeEleven() {
        // A plain string prefix test against "11": "11", "110" and "1105" all match, while "21"
        // does not. eventType must be non-null, or this throws NullPointerException.
        return eventType.startsWith(String.valueOf(11));
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getEventId() {
        return eventId;
    }

    public static class OperatorBean {
        private String trueName;
        private String userId;
    }
}
