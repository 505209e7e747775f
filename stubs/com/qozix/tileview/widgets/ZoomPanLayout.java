// Stand-in for TileView 2.x's ZoomPanLayout: lays its children out at a scaled size, and pans and zooms them.
package com.qozix.tileview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays every child out at the base size times the scale, centred when that is smaller than the
 * view, and clamps scrolling to the scaled content. Drag, pinch and double tap become scroll and
 * scale changes, reported through onScaleChanged and onViewportChanged. Unlike the library's
 * ZoomPanLayout, it has no pan or zoom listeners and no animation.
 */
public class ZoomPanLayout extends ViewGroup implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {

    public enum MinimumScaleMode { FILL, FIT, NONE }

    private int mBaseWidth;
    private int mBaseHeight;
    private int mScaledWidth;
    private int mScaledHeight;
    private float mScale = 1;
    /**
     * Nothing in this stub changes these two limits, so the scale stays between the fit minimum
     * and 1; the library's ZoomPanLayout lets setScaleLimits change them.
     */
    private float mMinScale = 0;
    private float mMaxScale = 1;
    private float mEffectiveMinScale = 0;
    private int mOffsetX;
    private int mOffsetY;
    private MinimumScaleMode mMinimumScaleMode = MinimumScaleMode.FILL;

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleGestureDetector;

    public ZoomPanLayout(Context context) {
        this(context, null);
    }

    public ZoomPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mGestureDetector = new GestureDetector(context, this);
        mGestureDetector.setOnDoubleTapListener(this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    public void setSize(int width, int height) {
        mBaseWidth = width;
        mBaseHeight = height;
        updateScaledDimensions();
        calculateMinimumScaleToFit();
        constrainScrollToLimits();
        requestLayout();
    }

    public int getBaseWidth() {
        return mBaseWidth;
    }

    public int getBaseHeight() {
        return mBaseHeight;
    }

    public int getScaledWidth() {
        return mScaledWidth;
    }

    public int getScaledHeight() {
        return mScaledHeight;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        scale = Math.max(Math.max(mMinScale, mEffectiveMinScale), Math.min(mMaxScale, scale));
        if (mScale != scale) {
            mScale = scale;
            updateScaledDimensions();
            constrainScrollToLimits();
            onScaleChanged(scale);
            requestLayout();
            invalidate();
        }
    }

    public void setMinimumScaleMode(MinimumScaleMode minimumScaleMode) {
        mMinimumScaleMode = minimumScaleMode;
        calculateMinimumScaleToFit();
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    /** Called after the scale changed. */
    protected void onScaleChanged(float scale) {
    }

    /** Called after the scroll position changed. */
    protected void onViewportChanged() {
    }

    private void updateScaledDimensions() {
        mScaledWidth = (int) (mBaseWidth * mScale);
        mScaledHeight = (int) (mBaseHeight * mScale);
    }

    private void calculateMinimumScaleToFit() {
        if (mBaseWidth <= 0 || mBaseHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scaleX = getWidth() / (float) mBaseWidth;
        float scaleY = getHeight() / (float) mBaseHeight;
        float min;
        switch (mMinimumScaleMode) {
            case FILL: min = Math.max(scaleX, scaleY); break;
            case FIT: min = Math.min(scaleX, scaleY); break;
            default: min = mMinScale; break;
        }
        if (min != mEffectiveMinScale) {
            mEffectiveMinScale = min;
            if (mScale < mEffectiveMinScale) {
                setScale(mEffectiveMinScale);
            }
        }
    }

    protected void constrainScrollToLimits() {
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        x = Math.max(0, Math.min(x, mScaledWidth - getWidth()));
        y = Math.max(0, Math.min(y, mScaledHeight - getHeight()));
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onViewportChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mScaledWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mScaledHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(mScaledWidth, widthMeasureSpec), resolveSize(mScaledHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mOffsetX = mScaledWidth >= width ? 0 : width / 2 - mScaledWidth / 2;
        mOffsetY = mScaledHeight >= height ? 0 : height / 2 - mScaledHeight / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(mOffsetX, mOffsetY, mScaledWidth + mOffsetX, mScaledHeight + mOffsetY);
            }
        }
        calculateMinimumScaleToFit();
        constrainScrollToLimits();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean gesture = mGestureDetector.onTouchEvent(event);
        boolean scale = mScaleGestureDetector.onTouchEvent(event);
        return gesture || scale || super.onTouchEvent(event);
    }

    /** Scales about a focal point in view coordinates, keeping that point still. */
    private void scaleAtFocus(float scale, float focusX, float focusY) {
        float old = mScale;
        double contentX = (getScrollX() + focusX) / old;
        double contentY = (getScrollY() + focusY) / old;
        setScale(scale);
        scrollTo((int) (contentX * mScale - focusX), (int) (contentY * mScale - focusY));
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scrollBy((int) distanceX, (int) distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are ignored here, so a pan stops when the finger lifts; the library's
        // ZoomPanLayout carries it on with a scroller.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Here the new scale applies at once; the library's ZoomPanLayout animates the double-tap
        // zoom.
        float destination = mScale >= mMaxScale ? Math.max(mMinScale, mEffectiveMinScale) : Math.min(mMaxScale, mScale * 2);
        scaleAtFocus(destination, event.getX(), event.getY());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaleAtFocus(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
