/*
 * ImageView that keeps four corner points in drawable coordinates. For drawing and hit tests it
 * maps them to view coordinates through the image matrix plus padding. onTouchEvent picks the
 * nearest corner on touch down and moves it on each move event, mapping the finger back through
 * the inverted matrix and clamping it to the image bounds; it releases the corner on up or cancel.
 * canCrop checks the resulting shape for convexity.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap with a quadrilateral (top-left, top-right, bottom-right, bottom-left, in bitmap
 * pixels) over it; dragging near a corner moves that corner.
 */
public class CropImageView extends ImageView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setPoints or the first non-null setImageBitmap; it has exactly four entries once
     * set.
     */
    private Point[] points;
    /**
     * Index of the corner being dragged, or -1 when no drag is in progress.
     */
    private int dragIndex = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#427dcd"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointPaint.setColor(Color.parseColor("#427dcd"));
    }

    public void setPoints(Point[] points) {
        this.points = new Point[4];
        for (int i = 0; i < 4; i++) {
            // Copies each point, so later changes to the caller's points do not move the corners.
            // The array needs at least four entries, and only the first four are used.
            this.points[i] = new Point(points[i]);
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Without detected corners the whole image is selected.
        if (points == null && bm != null) {
            int w = bm.getWidth(), h = bm.getHeight();
            // Fills in only when no points exist. Corners passed to setPoints before
            // setImageBitmap are kept, and a later bitmap also keeps the old corners.
            points = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        invalidate();
    }

    public Point[] getPoints() {
        // Returns the view's own array, not a copy, so changes made by the caller show on the next
        // draw.
        return points;
    }

    /** True when the four corners form a convex quadrilateral. */
    public boolean canCrop() {
        if (points == null || points.length != 4) {
            return false;
        }
        // Convex means every turn goes the same way. For the square (0,0), (10,0), (10,10), (0,10)
        // each cross product is 100, so every sign is +1 and the result is true. Swapping the last
        // two corners gives a crossed shape with 100 then -100, so the result is false.
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = points[i], b = points[(i + 1) % 4], c = points[(i + 2) % 4];
            // The products are taken in long so that large coordinates cannot overflow int. A zero
            // cross product means three corners lie on one line, which fails the check.
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    private float[] toView(Point p) {
        float[] xy = {p.x, p.y};
        // The image matrix places the drawable inside the content area, so padding is added
        // afterwards.
        getImageMatrix().mapPoints(xy);
        xy[0] += getPaddingLeft();
        xy[1] += getPaddingTop();
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || getDrawable() == null) {
            return;
        }
        Path path = new Path();
        // Each corner dot has an 8 dp radius.
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            float[] xy = toView(points[i]);
            if (i == 0) {
                path.moveTo(xy[0], xy[1]);
            } else {
                path.lineTo(xy[0], xy[1]);
            }
            canvas.drawCircle(xy[0], xy[1], radius, pointPaint);
        }
        path.close();
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float touchSlop = 30 * getResources().getDisplayMetrics().density;
                dragIndex = -1;
                // Starts at the squared 30 dp slop, so only corners within that distance count.
                // Each closer corner lowers the bound, and on equal distance the later corner
                // wins.
                float best = touchSlop * touchSlop;
                for (int i = 0; i < 4; i++) {
                    float[] xy = toView(points[i]);
                    float dx = xy[0] - event.getX(), dy = xy[1] - event.getY();
                    if (dx * dx + dy * dy <= best) {
                        best = dx * dx + dy * dy;
                        dragIndex = i;
                    }
                }
                // The down event is consumed only when a corner was hit, so the view receives the
                // following move events only for a real drag.
                return dragIndex >= 0;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragIndex < 0) {
                    return false;
                }
                Matrix inverse = new Matrix();
                // When the matrix cannot be inverted the corner stays where it is, but the move is
                // still consumed.
                if (getImageMatrix().invert(inverse)) {
                    float[] xy = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(xy);
                    int w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
                    // Clamped to the drawable's intrinsic size; for example, a finger left of the
                    // image gives x = 0.
                    points[dragIndex].set((int) Math.max(0, Math.min(w, xy[0])), (int) Math.max(0, Math.min(h, xy[1])));
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends any drag; later moves are ignored until a new down event hits a corner.
                dragIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
