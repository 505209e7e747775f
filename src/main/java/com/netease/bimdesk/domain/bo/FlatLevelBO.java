/*
 * Holds one level's tiles together with its scale, origin size and parent id, plus an index from
 * tile coordinates to tile. setTiles builds that index. Until it has been called, queryByIndex
 * returns null for every position, and afterwards it still returns null for any x, y with no tile.
 */
package com.netease.bimdesk.domain.bo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlatLevelBO {

  private String mParentId;
  private List<FlatTileBO> tiles;
  private Map<String, FlatTileBO> data = new LinkedHashMap<>();
  private float scale;
  private int originWidth;
  private int originHeight;

  public void setScale(float scale) {
    this.scale = scale;
  }

  public float getScale() {
    return scale;
  }

  public void setTiles(List<FlatTileBO> tiles) {
    this.tiles = tiles;
    // The index is rebuilt from scratch. When two tiles share x and y, the later one wins in the
    // map, though both stay in the list.
    data.clear();
    for (FlatTileBO tile : tiles) {
      data.put(genKey(tile.getX(), tile.getY()), tile);
    }
  }

  public String getParentId() {
    return mParentId;
  }

  public void setParentId(String parentId) {
    this.mParentId = parentId;
  }

  public FlatTileBO queryByIndex(int x, int y) {
    return data.get(genKey(x, y));
  }

  public void setOriginSize(int width, int height) {
    this.originHeight = height;
    this.originWidth = width;
  }

  public int getOriginWidth() {
    return originWidth;
  }

  public int getOriginHeight() {
    return originHeight;
  }

  /**
   * Joins x and y with a dash, so (3, 12) becomes "3-12" and stays distinct from (31, 2), which
   * becomes "31-2".
   */
  private static String genKey(int x, int y) {
    return String.format("%s-%s", x, y);
  }
}
