/*
 * Gson model of a touch event: the JSON "type" names the gesture and a nested rect gives its
 * bounds. The coordinate getters cast the rect's floats to int and return 0 when no rect was sent.
 */
package com.netease.bimdesk.ui.vo;

import com.google.gson.annotations.SerializedName;

public class UnityPropTouchObj {

    static final String ACTION_LONG_PRESS = "longPress";
    static final String ACTION_TAP = "tap";

    @SerializedName("type")
    private String action;

    /**
     * The cast truncates toward zero, so a height of 12.9 returns 12 and -0.7 returns 0; getWidth,
     * getX and getY below do the same.
     */
    public int getHeight() {
        if (rect == null){

            return 0;
        }else{

            return (int) rect.height;
        }
    }

    static class Rect {
        float x;
        float y;
        float width;
        float height;

        @Override
        public String toString() {
            return "Rect{" +
                    "x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public int getWidth() {
        if (rect == null){
            return 0;
        }else{

            return (int) rect.width;
        }
    }

    public int getX() {
        if (rect == null){
            return 0;
        }else{

            return (int) rect.x;
        }
    }

    public int getY() {
        if (rect == null){
            return 0;
        }else{

            return (int) rect.y;
        }
    }

    private Rect rect;

    /**
     * True only for the "longPress" gesture; a tap, any other type or a missing type gives false.
     */
    public boolean isAutoLoadPropData() {
        return ACTION_LONG_PRESS.equals(action);
    }

    @Override
    public String toString() {
        return "UnityPropTouchObj{" +
                "action='" + action + '\'' +
                ", rect=" + rect +
                '}';
    }
}
