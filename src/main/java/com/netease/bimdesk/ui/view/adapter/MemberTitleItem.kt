package com.netease.bimdesk.ui.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.netease.bimdesk.ui.view.vholder.AddMemberTitleVHolder
import me.yokeyword.indexablerv.f

class MemberTitleItem(index: String, target: String?, data: List<String>) : f<String>(index, target, data) {

    private val itemType: Int = 1


    override fun a(parent: ViewGroup?): RecyclerView.ViewHolder {
        return AddMemberTitleVHolder(parent)
    }

    /**
     * A null item leaves the holder untouched. The cast holds because the one-argument a above
     * always builds an AddMemberTitleVHolder.
     */
    override fun a(holder: RecyclerView.ViewHolder?, item: String?) {
        if (item != null) {
            (holder as AddMemberTitleVHolder).setTitle(item)
        }
    }

    override fun a(): Int {
        return itemType
    }
}
