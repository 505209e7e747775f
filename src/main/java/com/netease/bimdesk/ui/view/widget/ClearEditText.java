/*
 * Shows a small clear icon inside the field's right padding while the field has focus and holds
 * text, and empties the field when that icon is tapped. Text and focus callbacks flip the shared
 * showIcon flag and, only on a transition, start one of two animators: widthAnimator slides the
 * icon in from the right edge, and fadeAnimator shrinks it toward its own centre. onDraw reads
 * whichever animator is running and calls invalidate to get the next frame. Each frame, the icon
 * rectangle is recomputed from width, scroll and padding. Every measure pass forces the right
 * padding to leave room for the icon plus an optional extra amount read from XML.
 */
package com.netease.bimdesk.ui.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.bimdesk.R;

public class ClearEditText extends AppCompatEditText
{
    public interface OnFocusChangeListener
    {
        void onFocusChanged(View v, boolean hasFocus);
    }

    public interface OnTextChangedListener
    {
        void onTextChanged(View v, String s);
    }

    private final int closeIconRes = R.drawable.close;
    /**
     * Duration in milliseconds shared by both animators.
     */
    private final int animDuration = 200;
    /**
     * Margin and icon size are in dp and are converted to pixels once, in initView.
     */
    private final int marginDp = 5;
    private final int iconSizeDp = 9;

    /**
     * Rasterised once so onDraw only scales it into a target rectangle.
     */
    private Bitmap closeIcon;
    /**
     * Changed only by the text and focus callbacks; comparing against it makes each show or hide
     * animation start once per transition.
     */
    private boolean showIcon = false;
    /**
     * Total width reserved at the right for the icon: margin + icon + margin.
     */
    private int iconSpace;
    private int iconSizePx;
    private int marginPx;

    private PaintFlagsDrawFilter drawFilter;

    /**
     * Extra right inset in pixels; the icon is drawn to the left of it. It stays 0 when no
     * attributes are read.
     */
    private int extraPaddingRight = 0;

    /**
     * Animates a shrink factor from 1 to 0 while hiding.
     */
    private ValueAnimator fadeAnimator;
    /**
     * Animates a horizontal offset from iconSizePx + marginPx down to 0 while showing, so the icon
     * slides in from beyond the right edge.
     */
    private ValueAnimator widthAnimator;

    public OnFocusChangeListener focusListener;
    public OnTextChangedListener textListener;

    /**
     * This constructor does not call readAttributes, so extraPaddingRight keeps its default of 0.
     */
    public ClearEditText(Context context)
    {
        super(context);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * The pixel sizes must be computed before the animators are created, because widthAnimator's
     * start value uses them. At density 2, margin is 10 px, icon is 18 px, iconSpace is 38, and
     * widthAnimator runs from 28 to 0.
     */
    private void initView(Context context)
    {
        closeIcon = getIconBitmap(closeIconRes, context);
        // Turns on anti-aliasing and bitmap filtering so the scaled bitmap stays smooth.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        marginPx = dpToPx(marginDp);
        iconSizePx = dpToPx(iconSizeDp);
        iconSpace = marginPx + iconSizePx + marginPx;

        fadeAnimator = ValueAnimator.ofFloat(1F, 0F).setDuration(animDuration);
        widthAnimator = ValueAnimator.ofInt(iconSizePx + marginPx, 0).setDuration(animDuration);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Return, if the view is in xml preview in android studio
        if (isInEditMode())
            return;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);

        try
        {
            // Reads the dimension at index 0 of the ClearEditText styleable, defaulting to 0.
            extraPaddingRight = a.getDimensionPixelSize(0, 0);
        }
        finally
        {
            // Recycling in finally returns the TypedArray even if reading throws.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs on every measure, so any right padding set from XML or code is overwritten with
        // iconSpace + extraPaddingRight and text never runs under the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), iconSpace + extraPaddingRight, getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        // While sliding in, the icon is drawn at the animated offset, and invalidate keeps
        // requesting frames until the animator ends. After that, showIcon alone keeps it drawn at
        // offset 0.
        if (widthAnimator.isRunning())
        {
            drawCloseIcon((int) widthAnimator.getAnimatedValue(), canvas);
            invalidate();
        }
        else if (showIcon == true)
        {
            drawCloseIcon(0, canvas);
        }

        // The shrinking frames are drawn independently of the block above, so hiding still renders
        // after showIcon has become false.
        if (fadeAnimator.isRunning())
        {
            drawCloseIconAnimated((float) fadeAnimator.getAnimatedValue(), canvas);
            invalidate();
        }
    }

    /***
     * Draw the close icon into a clickable rectangular area within the text field.
     *
     * @param closeIconOffsetX horizontal offset of the icon
     * @param canvas           target canvas
     */
    protected void drawCloseIcon(int closeIconOffsetX, Canvas canvas)
    {

        // Define clickable Rect area
        int left = getWidth() + getScrollX() - marginPx - extraPaddingRight + closeIconOffsetX - iconSizePx;
        // The right edge sits marginPx + extraPaddingRight in from the visible right edge; adding
        // getScrollX keeps the icon fixed while text scrolls. With width 300, margin 10, icon 18
        // and offset 28, the rectangle spans 300 to 318, just off-screen; at offset 0 it spans 272
        // to 290.
        int right = getWidth() + getScrollX() - marginPx - extraPaddingRight + closeIconOffsetX;
        // Centres the icon vertically.
        int top = (getHeight() - iconSizePx) / 2;
        int bottom = top + iconSizePx;

        Rect r = new Rect(left, top, right, bottom);

        canvas.drawBitmap(closeIcon, null, r, null);
    }

    /**
     * Shrink the close icon while allways keeping it in place at the vertical center of the text field.
     *
     * @param shrinkFactor Value between 0 an 1.0. The smaller the value, the more the icon is shrinked.
     * @param canvas       target canvas
     */
    protected void drawCloseIconAnimated(float shrinkFactor, Canvas canvas)
    {
        // The horizontal position accounts for scrolling, the right padding values and the scaled icon width.

        float leftDelta = (1 - shrinkFactor) / 2;

        // leftDelta splits the lost width evenly on both sides. With shrinkFactor 0.5 and icon 18,
        // leftDelta is 0.25 and the icon spans -13.5 to -4.5 from the anchor. Its centre, -9,
        // matches the full-size icon's span of -18 to 0.
        int left = (int) (getWidth() + getScrollX() - marginPx - extraPaddingRight - (leftDelta + shrinkFactor) * iconSizePx);
        int right = (int) (getWidth() + getScrollX() - marginPx - extraPaddingRight - leftDelta * iconSizePx);

        // Vertical centring uses the scaled height, so the icon shrinks toward its centre on both
        // axes.
        int top = (int) ((getHeight() - (iconSizePx * shrinkFactor)) / 2);
        int bottom = (int) (top + (iconSizePx * shrinkFactor));

        Rect r = new Rect(left, top, right, bottom);

        canvas.drawBitmap(closeIcon, null, r, null);
    }

    private void showIcon()
    {
        // Ending both animators first snaps any animation still in flight to its final value, so a
        // show never overlaps a hide.
        cancelAnimations();
        widthAnimator.start();

        invalidate();
    }

    private void hideIcon()
    {
        cancelAnimations();
        fadeAnimator.start();

        invalidate();
    }

    private void cancelAnimations()
    {
        // end() is used rather than cancel(), so each animator settles on its end value.
        fadeAnimator.end();
        widthAnimator.end();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int beforeLength, int afterLength)
    {
        super.onTextChanged(text, start, beforeLength, afterLength);

        // The icon is visible only when the text is non-empty and the view has focus.
        if (text.length() > 0 && hasFocus())
        {
            if (showIcon == false)
            {
                showIcon = true;
                showIcon();
            }
        }
        else
        {
            if (showIcon == true)
            {
                showIcon = false;
                hideIcon();
            }
        }

        // The listener receives every text change, whatever the icon state.
        if (textListener != null)
        {
            textListener.onTextChanged(ClearEditText.this, text.toString());
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Losing focus hides the icon. Gaining focus shows it only when text is present; gaining
        // focus on an empty field leaves the flag unchanged.
        if (focused == false)
        {
            if (showIcon == true)
            {
                showIcon = false;
                hideIcon();
            }
        }
        else if (getText().length() > 0)
        {
            if (showIcon == false)
            {
                showIcon = true;
                showIcon();
            }
        }

        if (focusListener != null)
        {
            focusListener.onFocusChanged(ClearEditText.this, focused);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The hit test uses view coordinates without scroll and is strictly between the icon's
            // left and right edges at offset 0.
            boolean isInnerWidth = getWidth() - marginPx - extraPaddingRight - iconSizePx < event.getX()
                    && event.getX() < (getWidth() - marginPx - extraPaddingRight);

            if (showIcon && isInnerWidth)
            {
                setError(null);
                // setText triggers onTextChanged with empty text, which hides the icon.
                setText("");
            }
        }

        // The event is always passed on, so normal cursor and focus handling still happens.
        return super.onTouchEvent(event);
    }

    public Bitmap getIconBitmap(int mResourceId, Context context)
    {
        // The drawable is wrapped with DrawableCompat and then rasterised at its intrinsic size.
        Drawable d = ContextCompat.getDrawable(context, mResourceId);
        d = DrawableCompat.wrap(d);
        return drawableToBitmap(d);
    }

    private Bitmap drawableToBitmap(Drawable drawable)
    {
        Bitmap bitmap = null;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config;
        // Opaque drawables use RGB_565, which has no alpha; all others use ARGB_8888 to keep
        // transparency.
        if (drawable.getOpacity() != PixelFormat.OPAQUE)
        {
            config = Bitmap.Config.ARGB_8888;
        }
        else
        {
            config = Bitmap.Config.RGB_565;
        }
        bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public int dpToPx(float dp)
    {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 9 dp at density 1.5 gives 13.5 +
        // 0.5, which truncates to 14.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Accessors for the same public listener fields.
     */
    public OnFocusChangeListener getOnFocusLister()
    {
        return focusListener;
    }

    public void setOnFocusLister(OnFocusChangeListener focusListener)
    {
        this.focusListener = focusListener;
    }

    public OnTextChangedListener getOntTextChangedLister()
    {
        return textListener;
    }

    public void setOntTextChangedLister(OnTextChangedListener textListener)
    {
        this.textListener = textListener;
    }
}
