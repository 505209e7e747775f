/*
 * Holds the upload entries shown in a RecyclerView and binds each one to a holder inflated by the
 * injected UploadViewHolderFactory. Callers replace the whole list with setItems, and can find an
 * entry and its index by primary key. removeItem deletes by index with an item-removal
 * notification, and sortItems reorders by the entries' natural ordering.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.ui.view.activity.UploadListActivity;
import com.netease.bimdesk.ui.view.vholder.UploadListItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadListAdapter extends RecyclerView.Adapter {

    private List<UploadWrapperPO> items = new ArrayList<>();
    private UploadViewHolderFactory viewHolderFactory;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders made by the factory.
        bindItemViewHolder((UploadListItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The activity argument is not kept, and only the holder factory is stored.
     */
    public UploadListAdapter(UploadListActivity activity, UploadViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public void setItems(List<UploadWrapperPO> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<UploadWrapperPO> getItems() {
        // The read-only view is backed by the live list, so it reflects later setItems, removeItem
        // and sortItems calls.
        return Collections.unmodifiableList(items);
    }

    public UploadListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    public void bindItemViewHolder(UploadListItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A linear scan returns the first match as an (index, entry) pair, or null when nothing
     * matches. A null key throws a NullPointerException.
     */
    public Pair<Integer, UploadWrapperPO> findByPrimaryKey(String primaryKey) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            UploadWrapperPO uploadWrapperPO = items.get(i);
            if (primaryKey.equals(uploadWrapperPO.getPrimaryKey())) {
                return new Pair<>(i, uploadWrapperPO);
            }
        }

        return null;
    }

    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void sortItems() {
        // Orders by UploadWrapperPO's own compareTo.
        Collections.sort(items);
        notifyDataSetChanged();
    }

    public static class UploadViewHolderFactory {
        private Context context;

        public UploadViewHolderFactory(UploadListActivity activity) {
            this.context = activity;
        }

        public UploadListItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Every view type inflates the same layout, and the parent is used only for layout
            // parameters since attachToRoot is false.
            View itemView = LayoutInflater.from(context).inflate(R.layout.upload_list_item, parent, false);

            return new UploadListItemViewHolder(itemView);
        }
    }
}
