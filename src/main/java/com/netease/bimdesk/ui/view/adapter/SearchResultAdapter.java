/*
 * RecyclerView adapter for a mixed search result list. Each ResourcesDTO's resType picks the
 * holder class, and that holder's own bind method fills it, passing the search keyword where rows
 * are highlighted. Only file rows get a click handler that forwards to the listener. Rows are
 * filled through addItem or setItems, and callers must notify the adapter themselves.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.vholder.BaseItemHolder;
import com.netease.bimdesk.ui.view.vholder.SearchCardHeadVHolder;
import com.netease.bimdesk.ui.view.vholder.SearchCardVHolder;
import com.netease.bimdesk.ui.view.vholder.SearchFileHeadVHolder;
import com.netease.bimdesk.ui.view.vholder.SearchFileVHolder;
import com.netease.bimdesk.ui.view.vholder.SearchFolderVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of a project. The row type is the resource type: 5 and 6 are the task and file
 * group headers, 2 a task, 3 a folder, 4 a file. Only file rows report taps to the listener; the
 * other rows open their target themselves.
 */
public class SearchResultAdapter extends ServiceTarget<BaseItemHolder> {

    private final List<ResourcesDTO> items = new ArrayList<>();
    private String keyword;
    private OnItemClickListener listener;

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getResType();
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 5, 6, 2 or 3, including 4, falls to the file holder. Each holder
        // gets this adapter's domainService, which is null until the members injector has run.
        switch (viewType) {
            case 5:
                return new SearchCardHeadVHolder(parent, domainService);
            case 6:
                return new SearchFileHeadVHolder(parent, domainService);
            case 2:
                return new SearchCardVHolder(parent, domainService);
            case 3:
                return new SearchFolderVHolder(parent, domainService);
            default:
                return new SearchFileVHolder(parent, domainService);
        }
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        final ResourcesDTO resource = items.get(position);
        // The holder class, fixed by the view type, chooses the bind call. The keyword stays null
        // if setKeyword was never called.
        if (holder instanceof SearchCardHeadVHolder) {
            ((SearchCardHeadVHolder) holder).bindHead(resource);
        } else if (holder instanceof SearchFileHeadVHolder) {
            // The spacer above the file header is only needed below the task group.
            ((SearchFileHeadVHolder) holder).bindHeader(resource, position == 0);
        } else if (holder instanceof SearchCardVHolder) {
            ((SearchCardVHolder) holder).bindHighlighted(resource, keyword);
        } else if (holder instanceof SearchFolderVHolder) {
            ((SearchFolderVHolder) holder).bindFolder(resource, keyword);
        } else if (holder instanceof SearchFileVHolder) {
            ((SearchFileVHolder) holder).bindFile(resource, keyword);
            // The handler is set again on each bind, so it captures the current row's resource.
            // The listener field is read at click time: a listener set after binding still gets
            // taps, and a null listener makes taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(resource);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds one row at the end without notifying; call notifyItemInserted or notifyDataSetChanged
     * afterwards.
     */
    public void addItem(ResourcesDTO item) {
        items.add(item);
    }

    /** With reset false the rows are appended. Nothing is notified here. */
    public void setItems(List<ResourcesDTO> list, boolean reset) {
        if (reset) {
            items.clear();
        }
        // Rows are added in the list's order and duplicates are kept; a null list throws from
        // addAll.
        items.addAll(list);
    }

    public void clearItems() {
        // Empties the rows; as with setItems, the caller must notify the adapter.
        items.clear();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ResourcesDTO dto);
    }
}
