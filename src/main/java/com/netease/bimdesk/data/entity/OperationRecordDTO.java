/*
 * Read-only record of one operation on a project resource: who did it (operator and operatorObj),
 * the resource with its parent and target, the event type, any newValue and when it happened.
 */
package com.netease.bimdesk.data.entity;

public class OperationRecordDTO {
    private String tResId;
    private String prjId;
    private String prjTitle;
    private String eventId;
    private int eventType;
    private UserDTO operator;
    private UserDTO operatorObj;
    private ResourcesDTO resource;
    private ResourcesDTO parentResource;
    private ResourcesDTO targetResource;
    /**
     * Creation time is kept as a String while modifyTs is a long; getCreateTs returns the text
     * unparsed.
     */
    private String createTs;//创建时间
    private long modifyTs;//修改时间
    private String newValue;

    public int getEventType() {
        return eventType;
    }

    public ResourcesDTO getResource() {
        return resource;
    }

    public ResourcesDTO getParentResource() {
        return parentResource;
    }

    public String getPrjId() {
        return prjId;
    }

    public ResourcesDTO getTargetResource() {
        return targetResource;
    }

    public String getNewValue() {
        return newValue;
    }

    public UserDTO getOperator() {
        return operator;
    }

    public UserDTO getOperatorObj() {
        return operatorObj;
    }

    public String getCreateTs() {
        return createTs;
    }
}
