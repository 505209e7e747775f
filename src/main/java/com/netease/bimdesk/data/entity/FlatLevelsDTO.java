/*
 * Describes a tiled image: width, height, totalLevel, originImage, parentId and a nested list of
 * FlatTileDTO. Only originImage and parentId have setters. getLevelTiles returns the stored list
 * itself, so edits through it change this object, and it is null if never filled.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

public class FlatLevelsDTO {

    private String originImage;
    private int width;
    private String parentId;
    private int height;
    private List<List<FlatTileDTO>> levelTiles;
    private int totalLevel;


    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    public String getOriginImage() {
        return originImage;
    }

    public void setOriginImage(String originImage) {
        this.originImage = originImage;
    }

    public List<List<FlatTileDTO>> getLevelTiles() {
        return levelTiles;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
