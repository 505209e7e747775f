/*
 * Shows two selectable tabs in a RecyclerView, with the first tab selected at the start. Clicking
 * a tab calls selectTab to make it the only selected one and refresh every row. It then reports
 * the position to the HomeSelectorView listener, which must be set before the first click because
 * it is used without a null check.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.ui.view.vholder.TabItemVHolder;
import com.netease.bimdesk.ui.view.widget.HomeSelectorView;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Tab> tabs;

    private HomeSelectorView.OnSelectorClickListener listener;

    public TabAdapter() {
        tabs = new ArrayList<>();
        // loadTabs appends rather than replaces, so every further call adds another copy of both
        // tabs.
        loadTabs();
    }

    public void loadTabs() {
        tabs.add(new Tab("全部项目", true));
        tabs.add(new Tab("已归档项目", false));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabItemVHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TabItemVHolder) {
            // The position is captured when the row is bound and used later by the click listener.
            final int adaperPosition = holder.getAdapterPosition();
            ((TabItemVHolder) holder).bind(tabs.get(adaperPosition));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(adaperPosition);
                    listener.onSelected(adaperPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * For example, selectTab(1) clears tab 0, marks tab 1 and rebinds all rows. An index outside
     * the list throws from tabs.get.
     */
    public void selectTab(int position) {
        Tab t = tabs.get(position);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    public void setListener(HomeSelectorView.OnSelectorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds a title and a selection flag for one tab, and after selectTab exactly one flag in the
     * list is true.
     */
    public static class Tab {
        public String title;
        public boolean selected;

        public Tab(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
