/*
 * Holds a tile's x, y and param for reading only; no method here sets them.
 */
package com.netease.bimdesk.data.entity;

public class FlatTileDTO {

    private int x;
    private int y;
    private String param;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getParam() {
        return param;
    }
}
