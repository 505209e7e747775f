// Stand-in for TileView 2.x's DetailLevelManager: the detail levels, and the one that fits a scale.
package com.qozix.tileview.detail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DetailLevelManager {

    public static class DetailLevel {
        public final float scale;
        public final Object data;
        public final int tileWidth;
        public final int tileHeight;

        DetailLevel(float scale, Object data, int tileWidth, int tileHeight) {
            this.scale = scale;
            this.data = data;
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
        }
    }

    private final List<DetailLevel> mDetailLevels = new ArrayList<>();

    public void addDetailLevel(float scale, Object data, int tileWidth, int tileHeight) {
        mDetailLevels.add(new DetailLevel(scale, data, tileWidth, tileHeight));
        Collections.sort(mDetailLevels, new Comparator<DetailLevel>() {
            @Override
            public int compare(DetailLevel a, DetailLevel b) {
                return Float.compare(a.scale, b.scale);
            }
        });
    }

    public void resetDetailLevels() {
        mDetailLevels.clear();
    }

    /** The smallest level at least as large as the scale, else the largest; null when there is none. */
    public DetailLevel getDetailLevelForScale(float scale) {
        if (mDetailLevels.isEmpty()) {
            return null;
        }
        for (DetailLevel level : mDetailLevels) {
            if (level.scale >= scale) {
                return level;
            }
        }
        return mDetailLevels.get(mDetailLevels.size() - 1);
    }
}
