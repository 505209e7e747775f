package com.netease.bimdesk.domain.bo;

/**
 * One tile of a flat level: its (x, y) index and the url of its image.
 */
public class FlatTileBO {

  private int x;
  private int y;
  private String imagePath;

  public FlatTileBO(int x, int y, String imagePath) {
    this.x = x;
    this.y = y;
    this.imagePath = imagePath;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public String getImagePath() {
    return imagePath;
  }
}
