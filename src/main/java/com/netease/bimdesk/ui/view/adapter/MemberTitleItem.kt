/*
 * Provides a header section for the indexable list in which each string item is drawn as a title
 * by MemberTitleViewHolder. index, target and data go straight to IndexableHeaderAdapter.
 */
package com.netease.bimdesk.ui.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.netease.bimdesk.ui.view.vholder.MemberTitleViewHolder
import me.yokeyword.indexablerv.IndexableHeaderAdapter

class MemberTitleItem(index: String, target: String?, data: List<String>) : IndexableHeaderAdapter<String>(index, target, data) {

    /**
     * Fixed view type returned from getItemViewType for every header item here.
     */
    private val itemType: Int = 1


    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return MemberTitleViewHolder(parent)
    }

    /**
     * A null item leaves the holder untouched. The cast holds because onCreateContentViewHolder above
     * always builds a MemberTitleViewHolder.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, item: String?) {
        if (item != null) {
            (holder as MemberTitleViewHolder).setTitle(item)
        }
    }

    override fun getItemViewType(): Int {
        return itemType
    }
}
