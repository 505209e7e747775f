/*
 * Horizontal RecyclerView with one text tab per page of a ViewPager, each titled by the pager
 * adapter's page title. setUpWithViewPager stores the pager, installs the inner adapter and
 * registers a page listener. A tab click calls setCurrentItem; a page selection rebinds all tabs,
 * so the selected flag moves, and scrolls the new tab into view. The pager's adapter must be set
 * before tabs are bound, since binding reads its titles.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Horizontal tab strip of a ViewPager's page titles. A click shows that page, and the selected tab
 * follows the pager.
 */
public class RecyclerTabView extends RecyclerView {

    /**
     * Read by the inner adapter for the count, the titles and the current page. It is null until
     * setUpWithViewPager, which keeps the item count at zero.
     */
    private ViewPager viewPager;
    /**
     * Text appearance style resource for the tabs; 0 means the TextView's default is kept.
     */
    private int textAppearance;

    public RecyclerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        final TabAdapter adapter = new TabAdapter();
        setAdapter(adapter);
        pager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinds every tab so that only the new current page has setSelected(true).
                adapter.notifyDataSetChanged();
                // Scrolls just enough to make the selected tab visible; it is not centred.
                scrollToPosition(position);
            }
        });
    }

    public void setTabTextAppearance(int textAppearance) {
        this.textAppearance = textAppearance;
        // Rebinding applies the new style to tabs already on screen. Before setup there is no
        // adapter, and the style is applied on the first bind.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            // Applied on every bind, so recycled tabs get the style too.
            if (textAppearance != 0) {
                tab.setTextAppearance(tab.getContext(), textAppearance);
            }
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            // Selection comes from the pager's current item at bind time, which is why
            // onPageSelected rebinds all tabs.
            tab.setSelected(position == viewPager.getCurrentItem());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the position captured
                    // at bind, so the click stays correct after rows move.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero tabs until a pager with an adapter has been attached.
            return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
    }
}
