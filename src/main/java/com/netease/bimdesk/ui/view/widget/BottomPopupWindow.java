/*
 * Shows a popup window at the bottom centre of the window that holds a given view, using an
 * animation style set at construction. It can also dim the host activity while the popup is open.
 * showWithDimming shows the popup first. On API 20 and above it then lowers the activity's alpha
 * to 0.8 and installs a dismiss listener that restores it to 1.0.
 */
package com.netease.bimdesk.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.netease.bimdesk.R;

public class BottomPopupWindow extends PopupWindow {


    public BottomPopupWindow(Context context) {

        super(context);
        setAnimationStyle(R.style.bottom_popupwindow_anim);

    }

    public void showAtBottom(View root) {

        if (root == null) {
            return;
        }

        showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    public void showWithDimming(final Activity activity, View root) {

        showAtBottom(root);

        // On API 19 and below the popup still appears, but there is no dimming and no dismiss
        // listener is set.
        if (Build.VERSION.SDK_INT <= 19) {
            return;
        }
        // Dim light
        if (activity != null) {
            setActivityAlpha(0.8f, activity);
            // Replaces any dismiss listener set earlier. The alpha only goes back to 1.0 through
            // this listener.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setActivityAlpha(1.0f, activity);
                }
            });
        }
    }

    public void setActivityAlpha(float alpha, Activity activity) {

        if (activity == null) {
            return;
        }

        // Below API 23 the alpha is applied to the whole decor view. From API 23 on, the window's
        // layout alpha attribute is changed instead.
        if (Build.VERSION.SDK_INT < 23) {
            activity.getWindow().getDecorView().setAlpha(alpha);
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

}
