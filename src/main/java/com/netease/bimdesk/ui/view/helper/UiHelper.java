/*
 * Static view helpers for a screen: status bar setup, a delayed simulated click, a short-lived
 * overflow menu button added to a FrameLayout, width sizing by screen ratio and touch area
 * expansion. Several helpers post their work to a view's queue, so their effects happen later on
 * the UI thread, not during the call.
 */
package com.netease.bimdesk.ui.view.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.ui.errors.DeviceRomUtils;
import com.netease.bimdesk.ui.errors.DimenUtils;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

public class UiHelper {

    public static void setTranslucentStatusBar(Activity activity) {
        // The translucent flag is applied only on API 19 through 22; fitsSystemWindows on the
        // decor view keeps content from sliding under the now-translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        }

        // The vendor dark-icon checks run on every API level and exclude each other: when the
        // first check matches, the second is skipped.
        if (DeviceRomUtils.isMiui()) {
            DeviceRomUtils.setMiuiStatusBarDarkMode(activity, true);
        } else if (DeviceRomUtils.hasSmartBar()) {
            DeviceRomUtils.setMeizuStatusBarDarkIcon(activity, true);
        }
    }

    /**
     * 触发模拟点击事件
     */
    public static void simulateClick(final View target,
                                     final View.OnClickListener listener, View... others) {
        // Companion views are made visible at once, before the delayed click.
        if (EmptyUtils.isNotEmpty(others)) {
            for (View other : others) {
                other.setVisibility(View.VISIBLE);
            }
        }
        target.bringToFront();
        target.invalidate();
        target.setVisibility(View.VISIBLE);
        // The 100 ms delay lets the visibility and z-order changes take effect before the click
        // runs.
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 先清除原有的监听器，待本次点击后，再恢复原有的设置
                target.setOnClickListener(null);
                // With the listener removed, performClick runs the view's own click handling
                // without calling any listener.
                target.performClick();
                // 模拟本次点击的触摸事件
                MotionEvent motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_UP,
                        target.getX(),
                        target.getY(),
                        0);
                // The event's coordinates come from getX and getY, the view's position within its
                // parent.
                target.dispatchTouchEvent(motionEvent);
                // Setting the passed listener here lets later real taps reach it; any listener the
                // target had before this call is replaced.
                target.setOnClickListener(listener);
            }
        }, 100);
    }

    /**
     * 在已有按钮后面叠加一个更多系统菜单按钮.
     */
    public static ImageView addMenuButton(
            final Context context, final FrameLayout container,
            int x, int y, int width, int height,
            final OnMenuSelectedListener listener) {
        // android.R.id.message marks the one menu button, so while it is still attached further
        // calls add nothing and return null.
        if (container.findViewById(android.R.id.message) != null) {
            // 该按钮已经被唯一初始化.
            return null;
        }
        final Rect bounds = new Rect();
        container.getLocalVisibleRect(bounds);

        final ImageView button = new ImageView(context);
        // An empty drawable keeps the button invisible while the layout params still give it a
        // size.
        button.setImageDrawable(new BitmapDrawable());
        button.setId(android.R.id.message);
        button.setX(x);
        button.setY(y);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        // Adding at the child count puts the button last, so it is drawn above the earlier
        // FrameLayout children.
        container.addView(button, container.getChildCount(), lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MenuBuilder menu = new MenuBuilder(context);
                final PopupMenuView popupMenuView = new PopupMenuView(context,
                        R.menu.unity, menu);
                popupMenuView.setFocusable(false);
                popupMenuView.setOnMenuClickListener(
                        new OptionMenuView.OnOptionMenuClickListener() {
                            @Override
                            public boolean onOptionMenuClick(int position,
                                                             final OptionMenu menu) {
                                DebugLog.debugWithTag("Unity/Menu",
                                        "#onOptionMenuClick: " + menu.getTitle());
                                if (listener != null) {
                                    // The listener receives the item's position in the popup, not
                                    // a menu item id.
                                    listener.onMenuSelected(position);
                                }
                                return true;
                            }
                        });
                popupMenuView.show(v);
                // Removing the button on dismiss frees the marker id so the next addMenuButton
                // call can create a new one.
                popupMenuView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        container.removeView(button);
                    }
                });
            }
        });
        // The 10 ms delayed click opens the popup right after the button is attached, anchored to
        // it.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.performClick();
            }
        }, 10);
        return button;
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int id);
    }

    public static void setWidthByScreenRatio(@NonNull View view) {
        // Example: a 1080 px wide screen gives (int)(1080 × 0.342606149341142) = 370 px. The view
        // must already have layout params, or this line fails.
        final int screenWidth = (int) (DimenUtils.getScreenWidth() * 0.342606149341142f);
        view.getLayoutParams().width = screenWidth;
        view.invalidate();
    }

    /**
     * 扩展触摸区域
     */
    public static void expandTouchArea(final View parent, final View child,
                                       final int extent) {
        // Posting waits until queued layout work has run, so getHitRect reflects where the child
        // sits in the parent.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect bounds = new Rect();
                child.getHitRect(bounds);
                // Each side grows by extent: a hit rect of (10,10,50,50) with extent 8 becomes
                // (2,2,58,58). A parent holds one touch delegate, so a later call on the same
                // parent replaces this one.
                bounds.top -= extent;
                bounds.left -= extent;
                bounds.right += extent;
                bounds.bottom += extent;
                parent.setTouchDelegate(new TouchDelegate(bounds, child));
            }
        });
    }
}
