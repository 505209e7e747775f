package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter, placing header views before its items and footer views after them.
 */
public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final T adapter;

    /**
     * Constructor
     *
     * @param adapter where we are going to reuse the bind, create, etc.
     */
    public HeaderFooterAdapter(T adapter) {
        this.adapter = adapter;
    }

    /**
     * Adds a new Footer to the list
     *
     * @param footer the new footer view to be added
     */
    public void addFooter(@NonNull View footer) {
        // The runtime check backs @NonNull for callers that ignore the annotation.
        if (footer == null) {
            throw new IllegalArgumentException("You can't have a null footer!");
        }
        footers.add(footer);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * Positions past the end return null; negative positions throw.
     */
    public View getFooter(int position) {
        return position < footers.size() ? footers.get(position) : null;
    }

    private boolean isHeaderPosition(int position) {
        // Header types are -1000 + index and footer types -2000 + index, so up to 1000 headers
        // keep the two ranges apart.
        return position >= -1000 && position < headers.size() - 1000;
    }

    private boolean isFooterPosition(int position) {
        return position >= -2000 && position < footers.size() - 2000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderPosition(viewType)) {
            // Example: header type -998 gives index 2. Likewise, footer type -1999 gives index 1.
            viewType = Math.abs(viewType + 1000);
            View view = headers.get(viewType);
            return new RecyclerView.ViewHolder(view) {};
        }

        if (isFooterPosition(viewType)) {
            viewType = Math.abs(viewType + 2000);
            View view = footers.get(viewType);
            return new RecyclerView.ViewHolder(view) {};
        }

        // Inner view types must stay out of the header and footer ranges, or they would be taken
        // for them.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are used as is and never bound. With 2 headers, position 5 binds
        // inner item 3.
        if (position < headers.size()) return;

        if (position < (headers.size() + adapter.getItemCount())) {
            adapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    /**
     * The view type of the options is from the adapter.
     * If we see header as negative number and footer as higher positive
     *
     * @param position position of the view
     * @return The view type (header, footer, or from adapter.getItemViewType)
     */
    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return -1000 + position;

        if (position < (headers.size() + adapter.getItemCount())) {
            return adapter.getItemViewType(position - headers.size());
        }

        // Example: with 2 headers and 3 items, position 6 gives 6 - 2000 - 2 - 3 = -1999, which is
        // footer 1.
        return position - 2000 - headers.size() - adapter.getItemCount();
    }
}
