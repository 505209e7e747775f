/*
 * Holds back touches to the home content while the hosting activity's sliding menu reports itself
 * open: lifting a finger closes the menu through toggleMenu, and every other event is consumed. If
 * the context is not a HomeActivity, or the menu is closed, events are dispatched as usual.
 */
package com.netease.bimdesk.ui.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.netease.bimdesk.ui.view.activity.HomeActivity;

public class HomeContentControler extends FrameLayout {
    /**
     * Only a HomeActivity context changes how touches are handled.
     */
    private Context context;
    public HomeContentControler(Context context) {
        super(context);
        this.context = context;
    }

    public HomeContentControler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeContentControler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeContentControler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles the menu, so a tap on the content closes it once, as the finger
        // lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (context instanceof HomeActivity) {
                SlidingMenu slidingMenu = ((HomeActivity) context).getSlidingMenu();
                if (slidingMenu.isMenuOpen()) {
                    slidingMenu.toggleMenu();
                    return true;
                }
            }
        } else {
            if (context instanceof HomeActivity) {
                SlidingMenu slidingMenu = ((HomeActivity) context).getSlidingMenu();
                // Down and move events are consumed without reaching the children while the menu
                // is open.
                if (slidingMenu.isMenuOpen()) {
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }
}
