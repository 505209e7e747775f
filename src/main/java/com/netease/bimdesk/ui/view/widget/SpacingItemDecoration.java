/*
 * Gives every RecyclerView item the same margins: 13 dp left and right and 8 dp top and bottom.
 * The dp values are converted to pixels each time offsets are requested.
 */
package com.netease.bimdesk.ui.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.bimdesk.ui.errors.DimenUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = DimenUtils.dpToPx(8);
        int start = DimenUtils.dpToPx(13);
        // Each item gets 8 dp above and below, so two neighbouring items end up 16 dp apart.
        outRect.set(start, space, start, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
