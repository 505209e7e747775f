// Stand-in for TileView 2.x's Tile: one cell of a detail level, with the level's data and its decoded bitmap.
package com.qozix.tileview.tiles;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Tile {
    private final int mRow;
    private final int mColumn;
    private final Object mData;
    /** Bounds in the detail level's own pixels. */
    final Rect mRect;
    volatile Bitmap mBitmap;

    public Tile(int column, int row, int width, int height, Object data) {
        mColumn = column;
        mRow = row;
        mData = data;
        mRect = new Rect(column * width, row * height, (column + 1) * width, (row + 1) * height);
    }

    public int getRow() {
        return mRow;
    }

    public int getColumn() {
        return mColumn;
    }

    public Object getData() {
        return mData;
    }

    public Rect getRect() {
        return mRect;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
