/*
 * Extends a tiled image view to turn screen positions into positions on the scaled tiled content.
 * One pair of getters gives the screen centre as a fraction of the scaled size. Taps go to an
 * OnTileActionListener with content pixel coordinates, or to TileView's default handling when no
 * listener is set.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.netease.bimdesk.util.DebugLog;
import com.qozix.tileview.TileView;

public class FlatTileView
extends TileView {
    private OnTileActionListener listener;

    public FlatTileView(Context context) {
        super(context);
    }

    public FlatTileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlatTileView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    public void setOnTileActionListener(OnTileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Example: scrollX 500, screen width 1080 (giving 540), offsetX 40 and scaledWidth 2000 give
     * (500+540-40)/2000 = 0.5. The centre uses the display width, not the view width.
     */
    public double getCenterX() {
        return (double)(this.getScrollX() + this.getResources().getDisplayMetrics().widthPixels / 2 - this.getOffsetX()) / (double)this.getScaledWidth();
    }

    public double getCenterY() {
        return (double)(this.getScrollY() + this.getResources().getDisplayMetrics().heightPixels / 2 - this.getOffsetY()) / (double)this.getScaledHeight();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (this.listener == null) {
            return super.onSingleTapUp(event);
        }
        // These are pixels in scaled content space, not fractions; the listener gets the scaled
        // size so it can normalise them.
        double x = this.getScrollX() + event.getX() - this.getOffsetX();
        double y = this.getScrollY() + event.getY() - this.getOffsetY();
        DebugLog.debug("mark  scal:" + this.getScaledWidth() + "--" + this.getScaledHeight());
        return this.listener.onTileAction(event, x, y, this.getScaledWidth(), this.getScaledHeight());
    }

    public static interface OnTileActionListener {
        public boolean onTileAction(MotionEvent event, double x, double y, int scaledWidth, int scaledHeight);
    }

}
