/*
 * Measures itself at exactly the size its parent imposes when both width and height arrive as
 * EXACTLY. In every other case it defers to VideoView's own measuring. A fixed-size or full-screen
 * view is therefore filled completely instead of being sized to the video.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * 功能——宽高均为固定尺寸时按给定尺寸测量，避免全屏模式下视频出现黑边
 */

public class BimVideoView extends VideoView {
    public BimVideoView(Context context) {
        super(context);
    }

    public BimVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BimVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: EXACTLY 1080 by EXACTLY 1920 measures as 1080 x 1920 whatever the video's
        // shape. An EXACTLY width with an AT_MOST or UNSPECIFIED height goes to
        // VideoView.onMeasure.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                //the size is fixed
                setMeasuredDimension(mWidth, mHeight);
            } else {
                //sizeless
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            //sizeless
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
