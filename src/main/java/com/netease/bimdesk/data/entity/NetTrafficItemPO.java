/*
 * Persists one network-traffic record in Realm. It has the same identifying fields as
 * NetTrafficItemBO plus a numeric tid and a viewType string. plus folds another record's size into
 * this one. The IPrimaryKeyObject methods supply no key: generatePrimaryKey does nothing and
 * getPrimaryKey returns null.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

public class NetTrafficItemPO extends RealmObject implements IPrimaryKeyObject {

    private long tid;
    /**
     * the project ID of current flow item.
     */
    private String prjId;
    /**
     * 记录数据是在那个账号下的
     */
    private String userId;
    private String viewType;
    /**
     * the url which used to transmit data.
     */
    private String apiUrl;
    private int transType;//0 : upload 1 : download
    private int flowType;
    /**
     * the flow size
     */
    private long flowSize;
    /**
     * When the flow created
     * UTC time.
     */
    private long timestamp;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public long getFlowSize() {
        return flowSize;
    }

    public void setFlowSize(long flowSize) {
        this.flowSize = flowSize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    /**
     * 将具体数据累加到当前数据
     */
    public void plus(NetTrafficItemPO item) {
        // Adds the other record's size; for example, 100 plus 40 gives 140. The timestamp is set
        // to the current epoch milliseconds, so it records when the merge happened rather than
        // copying either record's time. On a Realm-managed object, this must run inside a write
        // transaction.
        this.flowSize = this.flowSize + item.getFlowSize();
        this.timestamp = System.currentTimeMillis();
    }

    public void generatePrimaryKey() {

    }

    public String getPrimaryKey() {
        return null;
    }
}
