/*
 * Draws an image span's drawable centred vertically on the text line instead of aligned to the
 * baseline.
 */
package com.netease.bimdesk.ui.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = this.getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Adds the descent and ascent positions so that halving the sum gives their midpoint. For
        // example, y=40, descent=8, ascent=-30 gives 58, so the midpoint is 29, and a 20 px tall
        // drawable is drawn from 19.
        y = y + fm.descent + y + fm.ascent;
        int transY = y / 2;
        transY = transY - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
