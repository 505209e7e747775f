/*
 * Home-screen row that inflates item_home_addproject, passes the repository to BaseItemHolder and
 * sizes itself through applyItemHeight, while the adapter supplies its click handling.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.domain.repository.BimRepository;

/**
 * 首页添加项目条目
 */
public class AddProjectViewHolder extends BaseItemHolder {

    public AddProjectViewHolder(ViewGroup parent, BimRepository repository) {
        super(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_addproject, parent, false),
                repository
        );
        applyItemHeight();
    }

    /**
     * The listener goes on the whole row and replaces any earlier one.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
    }
}
