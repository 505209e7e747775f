/*
 * Gson model of an annotation event callback: an event name, a rect string and an info block with
 * the source label, mode, operation, type, thumbnail and bimData. The three is* checks in
 * EventInfo classify an event by matching mode, operation and type together. getPosition turns the
 * rect string into an Android RectF.
 */
package com.netease.bimdesk.ui.vo;

import android.graphics.RectF;

import com.google.gson.annotations.SerializedName;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;

/**
 * 处理unity标注事件回调
 * <b>注意</b>,因为是unity 的标注回调，所以如果是unity的前端修改相关的回调，请务必同步变更这个vo
 */
public class UnityAnnotationEventRespEntity {
    public String getEvent() {
        return mEvent;
    }

    public void setEvent(String event) {
        mEvent = event;
    }

    @SerializedName("event")
    String mEvent;

    public String getRect() {
        return mRect;
    }

    public void setRect(String rect) {
        mRect = rect;
    }

    @SerializedName("rect")
    String mRect;

    public EventInfo getInfo() {
        return mInfo;
    }

    public void setInfo(EventInfo info) {
        this.mInfo = info;
    }

    @SerializedName("info")
    EventInfo mInfo;


    public static class EventInfo {
        @SerializedName("source")
        private LabelDTO mSource;

        @SerializedName("mode")
        private String mActionMode;
        @SerializedName("operation")
        private String mOperation;
        @SerializedName("type")
        private String mType;
        @SerializedName("thumbnail")
        private String mThumbnail;
        @SerializedName("bimData")
        private String mBimData;

        public LabelDTO getSource() {
            return mSource;
        }

        public void setSource(LabelDTO source) {
            this.mSource = source;
        }

        public String getActionMode() {
            return mActionMode;
        }

        public void setActionMode(String actionMode) {
            mActionMode = actionMode;
        }

        public String getOperation() {
            return mOperation;
        }

        public void setOperation(String operation) {
            mOperation = operation;
        }

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            mType = type;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public void setThumbnail(String thumbnail) {
            mThumbnail = thumbnail;
        }

        public String getBimData() {
            return mBimData;
        }

        public void setBimData(String bimData) {
            mBimData = bimData;
        }

        /**
         * Putting the literal first in equals keeps a missing field from throwing, so a null mode,
         * operation or type makes this and the two checks below false. This one matches only
         * "editing", "add" and "mark".
         */
        public boolean isAddMarkInfo() {
            return "editing".equals(getActionMode())
                    && "add".equals(getOperation())
                    && "mark".equals(getType());
        }

        public boolean isSelectMarkLabel() {
            return "focus".equals(getActionMode())
                    && "select".equals(getOperation())
                    && "mark".equals(getType());
        }

        public boolean isObjectMarkEvent() {
            return "normal".equals(getActionMode())
                    && "select".equals(getOperation())
                    && "object".equals(getType());
        }
    }

    /**
     * Reads the rect string as "x,y,width,height" and converts it to left, top, right and bottom;
     * for "10,20,30,40" the result is RectF(10, 20, 40, 60). An empty or null string, or any count
     * of parts other than four, gives null.
     */
    public RectF getPosition() {
        if (StringUtils.isEmpty(mRect)) {
            return null;
        }
        RectF rectF = null;
        // split drops trailing empty parts, so "1,2,3," yields three parts and returns null.
        String[] positions = mRect.split(",");
        if (positions != null) {
            if (positions.length != 4) {
                return null;
            } else {
                // A part that is not a number makes parseFloat throw NumberFormatException, which
                // is not caught here.
                float x = Float.parseFloat(positions[0]);
                float y = Float.parseFloat(positions[1]);
                float width = Float.parseFloat(positions[2]);
                float height = Float.parseFloat(positions[3]);
                rectF = new RectF(x, y, x + width, y + height);
            }
        }
        return rectF;
    }
}
