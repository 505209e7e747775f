/*
 * Inflates circle_icon_item into the container without attaching it, and shows either an add or a
 * minus circle icon with a matching title, chosen by an operate code.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;

public class CircleIconHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView iconView;
    private TextView titleView;
    private Context context;

    public CircleIconHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.circle_icon_item, container, false));
        this.context = container.getContext();
        iconView = (SimpleDraweeView)itemView.findViewById(R.id.iv_cicle);
        titleView = (TextView)itemView.findViewById(R.id.tv_text);

    }

    /**
     * Only codes 118 and 119 change the views. Any other code leaves the background and title from
     * the previous bind.
     */
    public void updateIconState(int operate){
        switch (operate) {
            case 118:
                iconView.setBackground(getIconDrawable(R.drawable.circle_1px_cccccc_add));
                titleView.setText("");
                break;
            case 119:
                iconView.setBackground(getIconDrawable(R.drawable.circle_1px_cccccc_minus));
                titleView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the drawable through the Context captured at construction.
     */
    @SuppressWarnings("deprecation")
    private Drawable getIconDrawable(@DrawableRes int roleId){
        return context.getResources().getDrawable(roleId);
    }
}
