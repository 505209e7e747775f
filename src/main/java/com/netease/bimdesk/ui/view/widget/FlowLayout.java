/*
 * Arranges children in lines that wrap, like words in text: children fill a line along the width,
 * or along the height in vertical orientation, until the next one would pass the available length.
 * onMeasure measures each visible child, stores its top-left in the child's LayoutParams, counts
 * lines and records in childCount how many children fit. onLayout then places that many children
 * from those stored positions in one of three ways: as they are, with each line shifted toward
 * centre, or aligned to the bottom of its line. onMeasure must run before onLayout, because
 * onLayout reads posX, posY and childCount without recomputing them. Spacing, end space,
 * orientation, overflow dropping and the line cap come from XML or setters, while per-child
 * spacing overrides and forced breaks come from the nested LayoutParams.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.errors.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels added after each child along the flow, unless the child's LayoutParams
     * overrides it; in vertical orientation onMeasure swaps it with verticalSpacing.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * LinearLayout.HORIZONTAL flows children left to right and wraps downward; any other value
     * flows them down the height and wraps into columns.
     */
    private int orientation = 0;
    private boolean debugDraw = false;
    /**
     * When true, the first child that would start a new line is removed from this view and no
     * child after it is placed.
     */
    private boolean discardOverflow = false;
    /**
     * Line cap; 0 means no cap, otherwise children that would begin line maxLineNum + 1 are left
     * unplaced.
     */
    private int maxLineNum = 0;
    /**
     * Lines kept by the last measure; when measuring stops at the cap or on a discard, realLineNum
     * has already counted the cut line, so it is one larger.
     */
    private int allLineNum = 0;
    private int realLineNum;
    /**
     * Checked first in onLayout, so gravityBottom only takes effect once this is false.
     */
    private boolean horizontalCenter = true;
    private boolean gravityBottom = false;
    /**
     * One shift per line, in line order, rebuilt on each centred layout.
     */
    private List<Integer> centerOffsets = new ArrayList<>();
    //the num of views to lay out
    private int childCount;
    /**
     * Pixels kept free at the end of each line: a child wraps once its end passes maxWidth -
     * endSpace.
     */
    private int endSpace;

    /**
     * All three factory overrides build the nested FlowLayout.LayoutParams, so children added from
     * XML, without params, or with plain ViewGroup params can be cast to it in onMeasure and
     * onLayout.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    /**
     * Every constructor reads the styled attributes; with a null AttributeSet each value falls
     * back to its default.
     */
    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Positions are computed here rather than in onLayout. The measured size is the longest line
     * plus padding by the far edge of the last line plus padding, each resolved against its spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available length along the flow after padding; vertical orientation replaces it with the
        // height below.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // in vertical orientation the lines flow along the height
        if (orientation != LinearLayout.HORIZONTAL) {
            // Swapping the mode too means the UNSPECIFIED check further down applies to the flow
            // direction.
            widthMode = heightMode;
            maxWidth = maxHeight;
        }

        // Reset on every pass; both counts start at one even when there are no children.
        realLineNum = 1;
        allLineNum = 1;
        int count = getChildCount();
        childCount = count;

        // lineLengthWithSpacing is where the next child would start on this line, prevLinePosition
        // is the current line's offset from the padding edge, and lineCrossWithSpacing and
        // lineCross are the line's thickness with and without the line gap.
        int lineLengthWithSpacing = 0;
        int prevLinePosition = 0;
        int lineCrossWithSpacing = 0;
        int lineCross = 0;
        int maxLength = 0;
        int maxCross = 0;
        // Keeps the first visible child from wrapping even if it alone is longer than the line.
        boolean placed = false;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            // Gone children get no position and take no space.
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Children are measured against the parent spec less padding, not against the space
            // left on the current line.
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));

            int spacingFlow = getHorizontalSpacing(lp);
            int spacingLine = getVerticalSpacing(lp);
            boolean forceDiscard = discardOverflow;

            int flowSize = child.getMeasuredWidth();
            int lineSize = child.getMeasuredHeight();
            // In vertical orientation the flow runs down the height and lines stack across the
            // width, so the sizes and the two spacings trade places.
            if (orientation != LinearLayout.HORIZONTAL) {
                flowSize = child.getMeasuredHeight();
                lineSize = child.getMeasuredWidth();
                int temp = spacingFlow;
                spacingFlow = spacingLine;
                spacingLine = temp;
            }

            // length is this child's far end on the line. Example: maxWidth 100, spacing 10,
            // endSpace 0, three children each 40 wide: the ends are 40, then 90, then 140, and 140
            // > 100 wraps the third child to x 0 of the next line.
            int length = lineLengthWithSpacing + flowSize;
            lineLengthWithSpacing = length + spacingFlow;
            // Wraps on a forced break, or when the child's end passes the limit; a flow mode of
            // UNSPECIFIED never wraps by size.
            if (placed && (lp.forceNewLine || (widthMode != MeasureSpec.UNSPECIFIED && length > maxWidth - endSpace))) {
                realLineNum++;

                // Setting childCount to this child's index makes onLayout place only the children
                // before it.
                if (forceDiscard) {
                    removeView(child);
                    childCount = i;
                    break;
                }
                // Example: with maxLineNum 2 and a third line starting at child 5, childCount
                // becomes 5 and allLineNum stays 2.
                if (maxLineNum != 0 && realLineNum > maxLineNum) {
                    allLineNum = maxLineNum;
                    childCount = i;
                    break;
                }
                allLineNum++;
                // Starts a new line: move past the previous line's thickness plus its gap, and
                // restart the running length with this child at the line start.
                prevLinePosition += lineCrossWithSpacing;
                lineCrossWithSpacing = lineSize + spacingLine;
                lineLengthWithSpacing = flowSize + spacingFlow;
                lineCross = lineSize;
                length = flowSize;
            }

            // The line is as thick as its tallest child.
            lineCrossWithSpacing = Math.max(lineCrossWithSpacing, lineSize + spacingLine);
            lineCross = Math.max(lineCross, lineSize);
            // length - flowSize is where this child starts on its line, offset by the leading
            // padding.
            if (orientation == LinearLayout.HORIZONTAL) {
                lp.setPosition(
                        getPaddingLeft() + length - flowSize,
                        getPaddingTop() + prevLinePosition);
            } else {
                lp.setPosition(
                        getPaddingLeft() + prevLinePosition,
                        getPaddingTop() + length - flowSize);
            }
            // Uses the child's end without trailing spacing, so the last gap on a line never adds
            // to the width.
            maxLength = Math.max(maxLength, length);
            placed = true;
            // Far edge of the current line without its trailing gap; the last write gives the
            // total cross size.
            maxCross = prevLinePosition + lineCross;
        }
        int totalLength, totalCross;

        if (orientation == LinearLayout.HORIZONTAL) {
            totalLength = getPaddingLeft() + getPaddingRight() + maxLength;
            totalCross = getPaddingBottom() + getPaddingTop() + maxCross;
        } else {
            totalLength = getPaddingBottom() + getPaddingTop() + maxLength;
            totalCross = getPaddingLeft() + getPaddingRight() + maxCross;
        }

        // resolveSize keeps the content size under AT_MOST, uses the spec size under EXACTLY, and
        // uses the content size when the mode is UNSPECIFIED.
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(totalLength, widthMeasureSpec),
                    resolveSize(totalCross, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(totalCross, widthMeasureSpec),
                    resolveSize(totalLength, heightMeasureSpec));
        }
    }


    /**
     * @param end_space 每行末尾预留的距离
     */
    public void setEndSpace(int end_space) {
        // Takes effect on the next measure; unlike setLineNum, this does not request a layout.
        endSpace = end_space;
    }

    /**
     * A per-child override wins over the layout default; in vertical orientation onMeasure uses
     * this value as the spacing along the flow.
     */
    private int getVerticalSpacing(LayoutParams lp) {
        if (lp.hasVerticalSpacing()) {
            return lp.verticalSpacingOverride;
        } else {
            return verticalSpacing;
        }
    }

    /**
     * Value from the last measure, including a line cut off by the cap or by discarding.
     */
    public int getCurrentRealLineNum() {
        return realLineNum;
    }

    private int getHorizontalSpacing(LayoutParams lp) {
        if (lp.hasHorizontalSpacing()) {
            return lp.horizontalSpacingOverride;
        } else {
            return horizontalSpacing;
        }
    }

    /**
     * Centring is chosen over bottom alignment; the plain branch puts each child at its stored
     * position with its measured size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = childCount;
        if (horizontalCenter) {
            layoutHorizontalCenter(count);//居中对齐
        } else if (gravityBottom) {
            layoutBottomAligned(count);//下对齐
        } else {
            for (int i = 0; i < count; ++i) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(
                        lp.posX,
                        lp.posY,
                        lp.posX + child.getMeasuredWidth(),
                        lp.posY + child.getMeasuredHeight());
            }
        }
    }

    //居中对齐
    public void setIsHorizontalCenter(boolean isCenter) {
        // Neither alignment setter requests a layout; the choice applies on the next layout pass.
        horizontalCenter = isCenter;
    }

    //底部对齐
    public void setGravityBottom(boolean gravity_bottom) {
        gravityBottom = gravity_bottom;
    }

    /**
     * 0 removes the cap; requestLayout re-runs onMeasure so that childCount reflects the new cap.
     */
    public void setLineNum(int line_num) {
        maxLineNum = line_num;
        requestLayout();
        invalidate();
    }

    public int getAllLineNum() {
        return allLineNum;
    }


    /**
     * Shifts each line right by half the gap between its right edge and
     * DimenUtils.getScreenWidth(), not this view's width. The first pass builds one offset per
     * line, and the second lays out each child with its line's offset.
     */
    private void layoutHorizontalCenter(int count) {
        // In the layout editor no child is laid out.
        if (isInEditMode()) {
            return;
        }

        centerOffsets.clear();
        int rl = 0;
        int x1 = 0;
        int y1 = 0;
        boolean isNextLine = false;
        // rl holds the right edge of the latest child on the current line. A line's offset is
        // appended when the next line's first child appears, and the last line's offset is
        // appended at the final child.
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.posY == y1) {
                x1 = lp.posX;
                rl = x1 + child.getMeasuredWidth();
                isNextLine = false;
            } else {
                y1 = lp.posY;
                // Example: with a width of 1080 and the previous line ending at 880, the offset is
                // (1080 - 880) / 2 - 5 = 95.
                int o1 = (DimenUtils.getScreenWidth() - rl) / 2 - 5;
                // Two line starts in a row mean the previous line held a single child, and rl
                // never took that child's edge, so its edge is read from the child itself.
                if (isNextLine && i > 0) {
                    View v = getChildAt(i - 1);
                    LayoutParams layoutParam = (LayoutParams) v.getLayoutParams();
                    o1 = (DimenUtils.getScreenWidth() - layoutParam.posX - v.getMeasuredWidth()) / 2 - 5;
                }
                centerOffsets.add(o1);
                isNextLine = true;
            }
            // The last line's offset is computed without the - 5 applied to the other lines.
            if (i == count - 1) {
                rl = lp.posX + child.getMeasuredWidth();
                int o1 = (DimenUtils.getScreenWidth() - rl) / 2;
                centerOffsets.add(o1);
            }
        }
        int y = 0;
        int j = 0;
        // j indexes centerOffsets by line; it advances each time posY grows and resets to 0 for
        // children at posY 0.
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.posY == 0) {
                j = 0;
            }
            if (y < lp.posY) {
                y = lp.posY;
                j++;
            }
            child.layout(
                    centerOffsets.get(j) + lp.posX,
                    lp.posY,
                    centerOffsets.get(j) + lp.posX + child.getMeasuredWidth(),
                    lp.posY + child.getMeasuredHeight());
        }
    }


    /**
     * Puts each child on the bottom of its line. The first pass records each line's tallest
     * measured height, and the second moves every shorter child down by the difference; for
     * example, a line maximum of 60 puts a 40-high child at posY + 20.
     */
    private void layoutBottomAligned(int count) {
        List<Integer> maxCross = new ArrayList<>();
        int y1 = 0;
        int cr = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.posY == y1) {
                if (cr < child.getMeasuredHeight()) {
                    cr = child.getMeasuredHeight();
                }
            } else {
                y1 = lp.posY;
                // The i > 0 check stops an extra entry from being added when top padding makes the
                // first child's posY non-zero.
                if (i > 0) {
                    maxCross.add(cr);
                }
                // A non-positive height counts as 0 when a line starts.
                cr = (child.getMeasuredHeight() <= 0 ? 0 : child.getMeasuredHeight());
            }
            if (i == count - 1) {
                maxCross.add(cr);
            }
        }
        int y = 0;
        int j = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // y starts at the first child's posY, so j counts lines from zero whatever the top
            // padding.
            if (i == 0) {
                y = lp.posY;
                j = 0;
            }
            if (y < lp.posY) {
                y = lp.posY;
                j++;
            }
            if (child.getMeasuredHeight() == maxCross.get(j)) {
                child.layout(
                        lp.posX,
                        lp.posY,
                        lp.posX + child.getMeasuredWidth(),
                        lp.posY + child.getMeasuredHeight());
            } else {
                child.layout(
                        lp.posX,
                        lp.posY + maxCross.get(j) - child.getMeasuredHeight(),
                        lp.posX + child.getMeasuredWidth(),
                        lp.posY + maxCross.get(j));
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The debug overlay is drawn on top of each child after the child itself.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugLines(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When this returns false, addView converts the params through generateLayoutParams(p).
        return p instanceof LayoutParams;
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Reads by raw index 0 to 6 from the FlowLayout styleable, so these indexes must follow that
     * styleable's attribute order. In edit mode the fields keep their defaults, and the array is
     * recycled even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            endSpace = a.getDimensionPixelSize(2, 0);
            orientation = a.getInteger(3, LinearLayout.HORIZONTAL);
            debugDraw = a.getBoolean(4, false);
            discardOverflow = a.getBoolean(5, false);
            maxLineNum = a.getInteger(6, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Runs only with debugDraw. A spacing arrow is drawn yellow for a per-child override and green
     * for the layout default; a forced break is marked with a red tick on the child's leading
     * edge. The paints are created anew on each call.
     */
    private void drawDebugLines(Canvas canvas, View child) {
        if (!debugDraw) {
            return;
        }

        Paint yellowPaint = createPaint(0xffffff00);
        Paint greenPaint = createPaint(0xff00ff00);
        Paint redPaint = createPaint(0xffff0000);

        // Cast is safe because checkLayoutParams ensures that we have the
        // correct type
        LayoutParams lp = (LayoutParams) child.getLayoutParams();

        // Only a positive override draws; an override of 0 or less falls through to the green
        // default arrow, which also needs a positive value.
        if (lp.horizontalSpacingOverride > 0) {
            float rightX = child.getRight();
            float centreY = child.getTop() + child.getHeight() / 2f;

            // Draw line
            canvas.drawLine(rightX, centreY,
                    rightX + lp.horizontalSpacingOverride, centreY, yellowPaint);
            // Draw arrow head
            canvas.drawLine(rightX + lp.horizontalSpacingOverride - 4, centreY - 4,
                    rightX + lp.horizontalSpacingOverride, centreY, yellowPaint);
            canvas.drawLine(rightX + lp.horizontalSpacingOverride - 4, centreY + 4,
                    rightX + lp.horizontalSpacingOverride, centreY, yellowPaint);
        } else if (horizontalSpacing > 0) {
            float rightX = child.getRight();
            float centreY = child.getTop() + child.getHeight() / 2f;

            // Draw line
            canvas.drawLine(rightX, centreY, rightX
                    + horizontalSpacing, centreY, greenPaint);
            // Draw arrow head
            canvas.drawLine(rightX + horizontalSpacing - 4,
                    centreY - 4, rightX + horizontalSpacing, centreY, greenPaint);
            canvas.drawLine(rightX + horizontalSpacing - 4,
                    centreY + 4, rightX + horizontalSpacing, centreY, greenPaint);
        }

        if (lp.verticalSpacingOverride > 0) {
            float centreX = child.getLeft() + child.getWidth() / 2f;
            float bottomY = child.getBottom();

            // Draw line
            canvas.drawLine(centreX, bottomY,
                    centreX, bottomY + lp.verticalSpacingOverride, yellowPaint);
            // Draw arrow head
            canvas.drawLine(centreX - 4,
                    bottomY + lp.verticalSpacingOverride - 4, centreX, bottomY
                            + lp.verticalSpacingOverride, yellowPaint);
            canvas.drawLine(centreX + 4, bottomY
                    + lp.verticalSpacingOverride - 4, centreX, bottomY
                    + lp.verticalSpacingOverride, yellowPaint);
        } else if (verticalSpacing > 0) {
            float centreX = child.getLeft() + child.getWidth() / 2f;
            float bottomY = child.getBottom();

            // Draw line
            canvas.drawLine(centreX, bottomY, centreX, bottomY
                    + verticalSpacing, greenPaint);
            // Draw arrow head
            canvas.drawLine(centreX - 4, bottomY
                    + verticalSpacing - 4, centreX, bottomY + verticalSpacing,
                    greenPaint);
            canvas.drawLine(centreX + 4, bottomY
                    + verticalSpacing - 4, centreX, bottomY + verticalSpacing,
                    greenPaint);
        }

        // The tick is 12 pixels long: vertical at the left edge in horizontal orientation,
        // horizontal at the top edge otherwise.
        if (lp.forceNewLine) {
            float startX;
            float stopX;
            float startY;
            float stopY;
            if (orientation == LinearLayout.HORIZONTAL) {
                stopX = child.getLeft();
                float centreY = child.getTop() + child.getHeight() / 2f;
                startY = centreY - 6;
                stopY = centreY + 6;
                startX = stopX;
            } else {
                float centreX = child.getLeft() + child.getWidth() / 2f;
                stopY = child.getTop();
                startX = centreX - 6;
                stopX = centreX + 6;
                startY = stopY;
            }
            // Draw line
            canvas.drawLine(startX, startY, stopX, stopY, redPaint);
        }
    }

    /**
     * Antialiased 2-pixel stroke in the given ARGB color.
     */
    private Paint createPaint(int color) {
        Paint pnt = new Paint();
        pnt.setAntiAlias(true);
        pnt.setColor(color);
        pnt.setStrokeWidth(2);
        return pnt;
    }

    /**
     * Per-child params holding the top-left position onMeasure computes, optional spacing
     * overrides and a forced line break read from XML.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * -1 marks a spacing as not overridden, so the layout-wide value is used instead.
         */
        private static int UNSET_VALUE = -1;

        /**
         * Pixels from this view's top-left, padding included; written only through setPosition
         * during onMeasure.
         */
        private int posX;
        private int posY;

        private int horizontalSpacingOverride = UNSET_VALUE;
        private int verticalSpacingOverride = UNSET_VALUE;
        private boolean forceNewLine = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttributes(c, attrs);
        }

        /**
         * Only width and height carry over from the source; the overrides stay unset and
         * forceNewLine stays false.
         */
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacingOverride != UNSET_VALUE;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacingOverride != UNSET_VALUE;
        }

        public void setPosition(int posX, int posY) {
            this.posX = posX;
            this.posY = posY;
        }

        /**
         * Index 0 is the forced break, 1 the horizontal override and 2 the vertical override
         * within the FlowLayout_LayoutParams styleable; attributes that are absent keep their
         * unset defaults.
         */
        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacingOverride = a
                        .getDimensionPixelSize(1, UNSET_VALUE);
                verticalSpacingOverride = a
                        .getDimensionPixelSize(2, UNSET_VALUE);
                forceNewLine = a
                        .getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
    }
}
