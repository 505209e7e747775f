/*
 * Draws a square focus frame of the given pixel size in a white stroke two density-independent
 * pixels wide. A short tick runs from the middle of each side toward the centre.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Square focus mark of the camera screen: a frame with short ticks toward its centre.
 */
public class CrosshairView extends View {

    /**
     * Side length in pixels. onMeasure reports it for both dimensions and ignores the parent's
     * measure specs, so the frame is always square.
     */
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrosshairView(Context context, int size) {
        super(context);
        this.size = size;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the stroke width, so a stroke centred on the rectangle's edge stays inside the view
        // instead of being half clipped.
        float inset = paint.getStrokeWidth() / 2;
        // Each tick ends one eighth of the width in from its side; for example, size 160 gives
        // ticks reaching 20 px inward.
        float tick = w / 8;
        canvas.drawRect(inset, inset, w - inset, h - inset, paint);
        canvas.drawLine(w / 2, inset, w / 2, tick, paint);
        canvas.drawLine(w / 2, h - tick, w / 2, h - inset, paint);
        canvas.drawLine(inset, h / 2, tick, h / 2, paint);
        canvas.drawLine(w - tick, h / 2, w - inset, h / 2, paint);
    }
}
