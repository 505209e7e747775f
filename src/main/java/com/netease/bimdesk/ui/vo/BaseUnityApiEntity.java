/*
 * Gson model of a callback reply with a numeric code, an interface name and a generic result.
 * Nested models cover the matching request, which has a type and a query, and a query that carries
 * a job id.
 */
package com.netease.bimdesk.ui.vo;

import com.google.gson.annotations.SerializedName;

/**
 * unity api call back entity
 * {
 *      "code" :0,
 *      "interface" : "share",
 *      "result" : {}
 * }
 *
 * code为0成功，为其它表示出错
 */

public class BaseUnityApiEntity<T> {
    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    /**
     * Stays at the int default of 0 when the reply omits "code", and isSuccess reads that as
     * success.
     */
    @SerializedName("code")
    int mCode;

    public String getInterface() {
        return mInterface;
    }

    public void setInterface(String anInterface) {
        mInterface = anInterface;
    }

    @SerializedName("interface")
    String mInterface;

    public T getResult() {
        return mResult;
    }

    public void setResult(T result) {
        mResult = result;
    }

    @SerializedName("result")
    T mResult;

    /**
     * True only for code 0; any other value is an error code.
     */
    public boolean isSuccess(){
        return mCode == 0;
    }

    /**
     * Api方法统一使用
     * param:{
     *      "type":"{interface name}",
     *      "query":{}
     * }
     */
    public static class UnityRequestApiEntity<T>{
        @SerializedName("query")
        T mQuery;
        @SerializedName("type")
        String mType;

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            mType = type;
        }

        public T getQuery() {
            return mQuery;
        }

        public void setQuery(T query) {
            mQuery = query;
        }
    }

    /**
     * The field has no SerializedName, so under Gson's default naming it is read and written under
     * the key "mJobId".
     */
    public static class UnityModelCacheQuery{
        String mJobId;

        public String getJobId() {
            return mJobId;
        }

        public void setJobId(String jobId) {
            mJobId = jobId;
        }
    }
}
