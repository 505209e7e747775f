package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.bimdesk.R;

/**
 * A bottom-bar style tab that inflates a title, an icon and a red-dot badge into itself and asks a
 * LinearLayout parent for weight 1. Callers set the icon pair and three background resources
 * first, then switch state. setIsSelected swaps the icon and the title colour, while
 * setSelected(int) picks a background by tab position 0 to 2. The title colour defaults to white
 * when selected and grey otherwise.
 */
public class SingleTabView extends RelativeLayout {

    private TextView titleView;
    private ImageView iconView;
    private ImageView redDotView;
    /**
     * The value -1 marks an icon as unset, and setIsSelected then leaves the current image in
     * place.
     */
    private int selectedIconRes = -1;
    private int normalIconRes = -1;
    private int selectedTextColor;
    private int normalTextColor;
    /**
     * These default to 0 until setBackgroundResources runs, and setBackgroundResource(0) removes
     * the background.
     */
    private int firstBackgroundRes;
    private int secondBackgroundRes;
    private int thirdBackgroundRes;
    private int selectedBadgeRes = -1;
    private int normalBadgeRes = -1;

    public SingleTabView(Context context) {
        super(context);
        initView();
    }

    public void setContent(String title) {
        // A null or empty title keeps the previous text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

    }

    /**
     * 根据选中状态切换图标和文字颜色
     *
     * @param isSelected
     */
    public void setIsSelected(boolean isSelected) {
        if (isSelected) {
            if (selectedIconRes != -1) {
                iconView.setImageResource(selectedIconRes);
            }
            // A colour of 0 is treated as unset, so fully transparent black can never be applied.
            // The icon swap above still happens before the return.
            if (selectedTextColor == 0) {
                return;
            }
            titleView.setTextColor(selectedTextColor);
        } else {
            if (normalIconRes != -1) {
                iconView.setImageResource(normalIconRes);
            }
            if (normalTextColor == 0) {
                return;
            }
            titleView.setTextColor(normalTextColor);
        }
    }

    /**
     * This overloads View.setSelected(boolean) but changes only the background, not the view's
     * selected state. An index outside 0 to 2 leaves the background unchanged.
     */
    public void setSelected(int index) {
        int backgroundRes = -1;
        switch (index) {
            case 0:
                backgroundRes = firstBackgroundRes;
                break;
            case 1:
                backgroundRes = secondBackgroundRes;
                break;
            case 2:
                backgroundRes = thirdBackgroundRes;
                break;
            default:
                return;
        }

        setBackgroundResource(backgroundRes);
    }

    public void setBackgroundResources(int first, int second, int third) {
        firstBackgroundRes = first;
        secondBackgroundRes = second;
        thirdBackgroundRes = third;
    }

    public void setIconResources(int selected, int normal) {
        selectedIconRes = selected;
        normalIconRes = normal;
        // The normal icon is shown at once. If either resource is -1, the icon view becomes GONE,
        // and nothing in this class makes it visible again.
        if (normalIconRes != -1) {
            iconView.setImageResource(normalIconRes);
        }
        if (selectedIconRes == -1 || normalIconRes == -1) {
            iconView.setVisibility(GONE);
        }
    }


    /**
     * 设置角标样式
     *
     * @param isShow
     */
    public void setRedDotVisibility(boolean isShow) {
        redDotView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Runs from the constructor, so the views are found before any setter dereferences them.
     */
    private void initView() {
        try {
            LinearLayout.LayoutParams lpParams;
            lpParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lpParams.weight = 1;
            // A parent that adds this view with its own params replaces these, and a failure here
            // is only printed.
            setLayoutParams(lpParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedTextColor = Color.parseColor("#ffffff");
        normalTextColor = Color.parseColor("#7d7f85");
        // attachToRoot is true, so the inflated children become children of this layout, and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_single_tab_layout, this, true);
        titleView = (TextView) findViewById(R.id.tab_title);
        iconView = (ImageView) findViewById(R.id.tab_icon);
        redDotView = (ImageView) findViewById(R.id.tab_red_dot);
    }
}
