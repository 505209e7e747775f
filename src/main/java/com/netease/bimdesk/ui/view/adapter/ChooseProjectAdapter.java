/*
 * Shows a list of folder rows in a RecyclerView, optionally followed by one footer row. Folder
 * rows are bound through UploadFolderVHolder, which also receives the OnItemClickListener. The
 * footer row records a statistics event and opens ChooseProjectActivity, telling it whether the
 * folder list is empty. setItems replaces the list and refreshes the view, while setShowFooter
 * only stores the flag, so the footer appears at the next change notification.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.activity.ChooseProjectActivity;
import com.netease.bimdesk.ui.view.vholder.AddFolderViewHolder;
import com.netease.bimdesk.ui.view.vholder.UploadFolderVHolder;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StatisUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResourcesDTO> items;
    private Context context;
    /**
     * When true, getItemCount adds one row past the last folder, and getItemViewType reports that
     * row as type 2.
     */
    private boolean showFooter;

    OnItemClickListener listener;

    public ChooseProjectAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 1 or 2, so this switch covers every type this adapter
        // reports.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new UploadFolderVHolder(parent);
                break;
            case 2:
                holder = new AddFolderViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int vType = getItemViewType(position);
        if (vType == 1) {
            UploadFolderVHolder itemHolder = (UploadFolderVHolder) holder;
            int adapterPosition = holder.getAdapterPosition();
            itemHolder.bindFolder(items.get(adapterPosition));
            itemHolder.bind(listener);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisUtils.track("15105");
                    // The empty check runs at click time, so it reflects the list as it is then,
                    // not as it was at bind time.
                    ChooseProjectActivity.start(context, CollectionUtils.isEmpty(items));
                }
            });
        }
    }

    // folders come first, the optional footer for adding a new one comes last
    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        if (showFooter) {
            // With three folders and the footer on, the count is 4, and position 3 falls past
            // items.size(), so it maps to type 2, the footer.
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    public void setItems(List items) {
        // The caller's entries are copied into the adapter's own list, so later changes to the
        // caller's list are not seen until setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
