/*
 * Picks a divider for each row from its view holder type: the section drawable for expandable
 * parent rows, the item drawable for all other rows. getItemOffsets reserves the divider's
 * intrinsic height under the row, and onDraw paints it there across the list width minus
 * horizontal padding.
 */
package com.netease.bimdesk.ui.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

/**
 * Draws the section divider under parent rows and the item divider under child rows.
 */
public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Either drawable may be null; rows of that kind then get no gap and nothing is drawn for
     * them.
     */
    private final Drawable itemDivider;
    private final Drawable sectionDivider;

    public SectionDividerDecoration(Drawable itemDivider, Drawable sectionDivider) {
        this.itemDivider = itemDivider;
        this.sectionDivider = sectionDivider;
    }

    /**
     * getItemOffsets and onDraw both go through this method, so the reserved space and the drawn
     * divider always come from the same drawable.
     */
    private Drawable dividerOf(View child, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        return holder instanceof ParentViewHolder ? sectionDivider : itemDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = dividerOf(view, parent);
        // For example, a section divider 2 px high under a parent row makes that row's slot 2 px
        // taller.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerOf(child, parent);
            if (divider == null) {
                continue;
            }
            int top = child.getBottom();
            // Bounds are set again for each row because one drawable is shared by all rows of its
            // kind.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
