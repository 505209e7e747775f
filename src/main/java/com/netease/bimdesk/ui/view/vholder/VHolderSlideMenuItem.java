/*
 * Side-menu row: the constructor inflates slide_menu_item and binds the icon, name and red-tip
 * views with ButterKnife, and bind copies a SlideMenuItemVO's icon, title, selection and tip flag
 * onto them.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.vo.SlideMenuItemVO;

/**
 * 侧滑页菜单 vHolder
 */
public class VHolderSlideMenuItem extends RecyclerView.ViewHolder {

    @BindView(R.id.item_icon) ImageView mItemIcon;
    @BindView(R.id.item_name) TextView  mItemName;
    @BindView(R.id.item_red_tip) ImageView mItemTip;

    public VHolderSlideMenuItem(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.slide_menu_item, parent, false));
        // 初始化ButterKnife
        ButterKnife.bind(this, this.itemView);
    }

    public void bind(SlideMenuItemVO item) {
        // A null item leaves the row as the previous bind set it.
        if (null != item) {
            this.mItemIcon.setImageDrawable(this.itemView.getContext().getResources().getDrawable(item.iconID));
            this.mItemName.setText(item.titleName);

            // The row, icon and name get the same selected state, so any state-dependent styling
            // on all three switches together.
            if (item.isSelected) {
                this.itemView.setSelected(true);
                this.mItemIcon.setSelected(true);
                this.mItemName.setSelected(true);
            } else {
                this.itemView.setSelected(false);
                this.mItemIcon.setSelected(false);
                this.mItemName.setSelected(false);
            }

            // The tip uses GONE rather than INVISIBLE, so it takes no space when hidden.
            if (item.isShowRedTip) {
                this.mItemTip.setVisibility(View.VISIBLE);
            } else {
                this.mItemTip.setVisibility(View.GONE);
            }
        }
    }
}
