/*
 * Horizontal scroll view that turns a tap into an item click. It keeps a callback and a position,
 * and onTouchEvent calls onItemClick with that position once a down and an up have both been seen
 * with no other action between them. Scrolling behaviour is untouched because each event still
 * goes on to the superclass.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.netease.bimdesk.ui.view.adapter.ChooseProjectAdapter.OnItemClickListener;

public final class TouchHorizontalScrollView extends HorizontalScrollView {
    private boolean touchDown;
    private boolean touchUp;
    private OnItemClickListener mCallBack;
    private int mPosition;

    public final boolean getTouchDown() {
        return this.touchDown;
    }

    public final void setTouchDown(boolean touchDown) {
        this.touchDown = touchDown;
    }

    public final boolean getTouchUp() {
        return this.touchUp;
    }

    public final void setTouchUp(boolean touchUp) {
        this.touchUp = touchUp;
    }

    public final OnItemClickListener getMCallBack() {
        return this.mCallBack;
    }

    public final void setMCallBack(OnItemClickListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    public final int getMPosition() {
        return this.mPosition;
    }

    public final void setMPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Sets both at once, so each rebind replaces the listener and position together.
     */
    public final void setCallBackPosition(OnItemClickListener callBack, int position) {
        this.mCallBack = callBack;
        this.mPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer action = event != null ? event.getAction() : null;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Any other action clears both flags, and so
        // does a null event. Example: DOWN then UP fires on the UP; DOWN, MOVE, UP never fires,
        // because the MOVE clears touchDown.
        if (action != null && action.intValue() == 0) {
            this.touchDown = true;
        } else if (action != null && action.intValue() == 1) {
            this.touchUp = true;
        } else {
            this.touchUp = false;
            this.touchDown = false;
        }

        if (this.touchDown && this.touchUp) {
            // Both flags reset before the callback, so one tap fires once.
            this.touchUp = false;
            this.touchDown = false;
            OnItemClickListener callBack = this.mCallBack;
            if (callBack != null) {
                callBack.onItemClick(this.mPosition);
            }
        }

        // The return value is always the superclass's, whether or not a click fired.
        return super.onTouchEvent(event);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchHorizontalScrollView(Context context) {
        this(context, null, 0);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
