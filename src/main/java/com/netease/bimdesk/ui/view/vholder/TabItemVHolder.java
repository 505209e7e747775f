/*
 * Shows one tab in a tab list: its title, with the title's selected state and a marker icon that
 * follow the tab's selection.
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
import com.netease.bimdesk.ui.view.adapter.TabAdapter;

public class TabItemVHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_select)
    ImageView mItemSelect;

    public TabItemVHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tab_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null tab leaves the row showing whatever it showed before. Both branches set both views,
     * so a recycled row cannot keep an old selection.
     */
    public void bind(TabAdapter.Tab tab) {
        if (null == tab) return;
        mItemName.setText(tab.getTitle());
        if (tab.isSelected()) {
            mItemName.setSelected(true);
            mItemSelect.setVisibility(View.VISIBLE);
        } else {
            mItemName.setSelected(false);
            mItemSelect.setVisibility(View.GONE);
        }
    }
}
