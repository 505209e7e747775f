// Stand-in for TileView 2.x's TileView (com.qozix:tileview): draws the tiles of the fitting detail level, and places markers in relative coordinates.
package com.qozix.tileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qozix.tileview.detail.DetailLevelManager;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.markers.MarkerLayout;
import com.qozix.tileview.tiles.Tile;
import com.qozix.tileview.widgets.ZoomPanLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks the detail level that fits the current scale, queues a background load for each tile cell
 * the viewport covers, keeps only those tiles, and draws their bitmaps stretched by the scale in
 * its own onDraw; marker positions are relative once defineBounds has been called. Unlike TileView
 * 2.x, which draws tiles through separate tile canvas layers and by default holds back rendering
 * while panning, this stub draws in the view itself, and setShouldRenderWhilePanning ignores its
 * argument.
 */
public class TileView extends ZoomPanLayout {

    private final DetailLevelManager mDetailLevelManager = new DetailLevelManager();
    private final MarkerLayout mMarkerLayout;
    private final Map<String, Tile> mTiles = new HashMap<>();
    private final Rect mDrawRect = new Rect();
    private ExecutorService mExecutor = Executors.newFixedThreadPool(4);
    private BitmapProvider mBitmapProvider;
    private DetailLevelManager.DetailLevel mCurrentLevel;
    private boolean mPaused;
    private double mLeft = 0, mTop = 0, mRight = 1, mBottom = 1;
    private boolean mBoundsDefined;

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarkerLayout = new MarkerLayout(context);
        addView(mMarkerLayout);
    }

    public DetailLevelManager getDetailLevelManager() {
        return mDetailLevelManager;
    }

    public MarkerLayout getMarkerLayout() {
        return mMarkerLayout;
    }

    public void setBitmapProvider(BitmapProvider bitmapProvider) {
        mBitmapProvider = bitmapProvider;
        clearTiles();
        renderVisibleTiles();
    }

    public void addDetailLevel(float detailScale, Object data, int tileWidth, int tileHeight) {
        mDetailLevelManager.addDetailLevel(detailScale, data, tileWidth, tileHeight);
        renderVisibleTiles();
    }

    /** Tiles are drawn as they arrive, whether or not the view is being panned. */
    public void setShouldRenderWhilePanning(boolean shouldRender) {
    }

    /** Maps relative coordinates onto the full size given to setSize. */
    public void defineBounds(double left, double top, double right, double bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        mBoundsDefined = true;
    }

    private int translateX(double x) {
        return mBoundsDefined ? (int) ((x - mLeft) / (mRight - mLeft) * getBaseWidth()) : (int) x;
    }

    private int translateY(double y) {
        return mBoundsDefined ? (int) ((y - mTop) / (mBottom - mTop) * getBaseHeight()) : (int) y;
    }

    public View addMarker(View view, double x, double y, Float anchorX, Float anchorY) {
        return mMarkerLayout.addMarker(view, translateX(x), translateY(y),
                anchorX == null ? -0.5f : anchorX, anchorY == null ? -1f : anchorY);
    }

    /** Scrolls so that the point, in relative coordinates, is at the top left. */
    public void scrollTo(double x, double y) {
        scrollTo((int) (translateX(x) * getScale()), (int) (translateY(y) * getScale()));
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        renderVisibleTiles();
    }

    public void destroy() {
        mPaused = true;
        mExecutor.shutdownNow();
        clearTiles();
        mMarkerLayout.removeAllViews();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        int x = getScrollX() + (int) event.getX() - getOffsetX();
        int y = getScrollY() + (int) event.getY() - getOffsetY();
        mMarkerLayout.processHit(x, y);
        return super.onSingleTapConfirmed(event);
    }

    @Override
    protected void onScaleChanged(float scale) {
        mMarkerLayout.setScale(scale);
        renderVisibleTiles();
    }

    @Override
    protected void onViewportChanged() {
        renderVisibleTiles();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        renderVisibleTiles();
    }

    private void clearTiles() {
        mTiles.clear();
        mCurrentLevel = null;
        invalidate();
    }

    /** Starts loading the tiles of the fitting level that the viewport shows, and drops the others. */
    private void renderVisibleTiles() {
        if (mPaused || mBitmapProvider == null || getWidth() == 0 || getScale() <= 0 || mExecutor.isShutdown()) {
            return;
        }
        DetailLevelManager.DetailLevel level = mDetailLevelManager.getDetailLevelForScale(getScale());
        if (level == null) {
            return;
        }
        if (level != mCurrentLevel) {
            mTiles.clear();
            mCurrentLevel = level;
        }
        float ratio = level.scale / getScale();
        int left = (int) ((getScrollX() - getOffsetX()) * ratio);
        int top = (int) ((getScrollY() - getOffsetY()) * ratio);
        int right = (int) ((getScrollX() - getOffsetX() + getWidth()) * ratio);
        int bottom = (int) ((getScrollY() - getOffsetY() + getHeight()) * ratio);
        int maxCol = (int) Math.ceil(getBaseWidth() * level.scale / level.tileWidth);
        int maxRow = (int) Math.ceil(getBaseHeight() * level.scale / level.tileHeight);
        int colStart = Math.max(0, left / level.tileWidth);
        int colEnd = Math.min(maxCol, (int) Math.ceil(right / (double) level.tileWidth));
        int rowStart = Math.max(0, top / level.tileHeight);
        int rowEnd = Math.min(maxRow, (int) Math.ceil(bottom / (double) level.tileHeight));
        Map<String, Tile> visible = new HashMap<>();
        for (int row = rowStart; row < rowEnd; row++) {
            for (int col = colStart; col < colEnd; col++) {
                String key = row + ":" + col;
                Tile tile = mTiles.get(key);
                if (tile == null) {
                    tile = new Tile(col, row, level.tileWidth, level.tileHeight, level.data);
                    load(tile);
                }
                visible.put(key, tile);
            }
        }
        mTiles.clear();
        mTiles.putAll(visible);
    }

    private void load(final Tile tile) {
        final BitmapProvider provider = mBitmapProvider;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = provider.getBitmap(tile, getContext());
                if (bitmap != null) {
                    tile.setBitmap(bitmap);
                    postInvalidate();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DetailLevelManager.DetailLevel level = mCurrentLevel;
        if (level == null) {
            return;
        }
        float factor = getScale() / level.scale;
        for (Tile tile : mTiles.values()) {
            Bitmap bitmap = tile.getBitmap();
            if (bitmap != null) {
                Rect r = tile.getRect();
                mDrawRect.set(getOffsetX() + (int) (r.left * factor), getOffsetY() + (int) (r.top * factor),
                        getOffsetX() + (int) Math.ceil((r.left + bitmap.getWidth()) * factor),
                        getOffsetY() + (int) Math.ceil((r.top + bitmap.getHeight()) * factor));
                canvas.drawBitmap(bitmap, null, mDrawRect, null);
            }
        }
    }
}
