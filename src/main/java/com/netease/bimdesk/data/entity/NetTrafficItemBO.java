/*
 * Represents one measured chunk of network traffic for a project, user and endpoint, and merges
 * chunks that share those attributes. buildKey forms the grouping identity and addFlowSize adds
 * sizes together. The static mergeByKey uses both to collapse a list into one item per key. Items
 * can also be sent in an Android Parcel, where writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.bimdesk.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 网络流量项目实体对象
 */
public class NetTrafficItemBO implements Parcelable {

    private String prjId;
    private String userId;
    /**
     * the url which used to transmit data.
     */
    private String apiUrl;
    private int transType;//0 : upload 1 : download

    /**
     * toString shows 4 as Server and every other value as NOS.
     */
    private int flowType;
    /**
     * the flow size
     */
    private long flowSize;
    /**
     * When the flow created
     */
    private long timestamp;

    /**
     * Combines prjId, userId, apiUrl, transType and flowType through StringUtils.join with a
     * hyphen. flowSize and timestamp are left out, so two records that differ only in size or time
     * share a key and get merged.
     */
    public String buildKey() {
        String key = StringUtils.join("-", new String[]{prjId, userId, apiUrl, String.valueOf(transType), String.valueOf(flowType)});
        return key;
    }

    /**
     * Changes only this item; the argument keeps its own size.
     */
    public void addFlowSize(NetTrafficItemBO item) {
        this.flowSize += item.flowSize;
    }


    /**
     * 将相同同一key的流量集合集合到一起，并从原列表中移除
     */
    public static List<NetTrafficItemBO> mergeByKey(List<NetTrafficItemBO> flows) {
        // The first item seen for each key becomes the accumulator and is itself returned, with
        // later sizes for that key added to it. Example: for input A(key k, 10), B(k, 5), C(k2,
        // 7), the result holds A with size 15 and C with size 7, and the input list ends empty.
        Map<String, NetTrafficItemBO> itemMap = new HashMap<>();
        Iterator<NetTrafficItemBO> iterator = flows.iterator();
        while (iterator.hasNext()) {
            NetTrafficItemBO item = iterator.next();
            String key = item.buildKey();
            if (itemMap.containsKey(key)) {
                NetTrafficItemBO traffic = itemMap.get(key);
                traffic.addFlowSize(item);
            } else {
                itemMap.put(key, item);
            }
            // Removing every element drains the caller's list. The list must therefore support
            // Iterator.remove, and a fixed-size list such as one from Arrays.asList would throw
            // UnsupportedOperationException.
            iterator.remove();
        }
        // Result order follows HashMap iteration, not the input order.
        return new LinkedList<>(itemMap.values());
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

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prjId);
        dest.writeString(this.userId);
        dest.writeString(this.apiUrl);
        dest.writeInt(this.flowType);
        // flowType is written before transType, and the Parcel constructor reads them in that same
        // order. Swapping only one side would exchange the two ints.
        dest.writeInt(this.transType);
        dest.writeLong(this.flowSize);
        dest.writeLong(this.timestamp);
    }

    public NetTrafficItemBO() {
    }

    protected NetTrafficItemBO(Parcel in) {
        this.prjId = in.readString();
        this.userId = in.readString();
        this.apiUrl = in.readString();
        this.flowType = in.readInt();
        this.transType = in.readInt();
        this.flowSize = in.readLong();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<NetTrafficItemBO> CREATOR = new Parcelable.Creator<NetTrafficItemBO>() {
        @Override
        public NetTrafficItemBO createFromParcel(Parcel source) {
            return new NetTrafficItemBO(source);
        }

        @Override
        public NetTrafficItemBO[] newArray(int size) {
            return new NetTrafficItemBO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NetTrafficItemBO{" +
                "prjId='" + prjId + '\'' +
                ", userId='" + userId + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", transType=" + (transType == 0 ? "Upload" : "Download") +
                ", flowType=" + (flowType == 4 ? "Server" : "NOS") +
                ", flowSize=" + flowSize +
                ", timestamp=" + timestamp +
                '}';
    }
}
