/*
 * A TextView that its constructor styles as white text on a red rounded shape, with sizes given in
 * dp and converted with the screen density. setTargetView moves the badge into a new FrameLayout
 * that takes the target's place in its parent, so the badge draws over the target's top end
 * corner.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge shown at the top right corner of a target view. The target is wrapped in a
 * FrameLayout together with the badge, and keeps the badge as its tag.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        int padding = dipToPixels(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        // A 9 dp radius on an 18 dp tall view makes both ends fully round.
        background.setCornerRadius(dipToPixels(9));
        background.setColor(Color.RED);
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dipToPixels(18), Gravity.END | Gravity.TOP));
    }

    public void setBadgeCount(int count) {
        // Any count is shown as is: 0 shows "0" and 150 shows "150". Nothing here hides the badge.
        setText(String.valueOf(count));
    }

    public void setBadgeMargin(int dipMargin) {
        // Assumes FrameLayout parameters, which the constructor sets; the same margin goes on all
        // four sides.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int margin = dipToPixels(dipMargin);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Leaves any earlier container first. That FrameLayout stays in place, still holding the
        // old target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only detaches the badge.
        if (target == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The wrapper takes the target's index and layout params, so the parent's child order
            // and sizing stay the same. The target fills the wrapper, and the badge is added last
            // so it draws on top.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        // Set even when the target had no parent; in that case no wrapper is made and the badge is
        // not shown with the target.
        target.setTag(this);
    }

    private int dipToPixels(int dip) {
        // Rounds to the nearest pixel: 9 dp at density 1.5 is 13.5, plus 0.5 gives 14.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
