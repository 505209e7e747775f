/*
 * Draws a bitmap clipped to a circle by painting a circle with an anti-aliased paint whose shader
 * is the bitmap. The diameter is the shorter side of the bitmap at first, then the shorter side of
 * any bounds set later. Both intrinsic width and height report that diameter.
 */
package com.netease.bimdesk.ui.view.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    private Paint paint;
    private int diameter;
    private RectF rect;

    public CircleDrawable(Bitmap bitmap) {
        // CLAMP repeats the edge pixels wherever the circle reaches past the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // The centre is half a diameter from the rect's left and top, so the circle fills the
        // rect's top-left square. For example, a 100x60 rect gives a centre 30,30 from its origin
        // with radius 30.
        canvas.drawCircle(rect.left + diameter / 2, rect.top + diameter / 2, diameter / 2, paint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        rect = new RectF(left, top, right, bottom);
        // The new bounds replace the bitmap-derived diameter, so the intrinsic size changes after
        // setBounds.
        diameter = (int) Math.min(rect.width(), rect.height());
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
