/*
 * Binds user rows and index title rows for an indexable member list. selectedUsers must be
 * assigned before any content row is bound. In selectMode 1, users already in the project are
 * shown checked and disabled, and other users are checked if they appear in selectedUsers. In mode
 * 2, rows are checked from selectedUsers only. With any other mode, only the divider is set.
 */
package com.netease.bimdesk.ui.view.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.netease.bimdesk.data.entity.UserDTO
import com.netease.bimdesk.ui.view.vholder.AtReminderViewHolder
import com.netease.bimdesk.ui.view.vholder.MemberIndexViewHolder
import me.yokeyword.indexablerv.IndexableAdapter

class IndexSelectPrjMemberAdapter(activity: Activity) : IndexableAdapter<UserDTO>() {
    var selectMode : Int = 1
    /**
     * Reading this before it is assigned throws, so callers must set it before the list binds
     * rows.
     */
    lateinit var selectedUsers: List<UserDTO>

    fun isUserSelected(userDTO: UserDTO): Boolean {
        // Membership uses UserDTO equality.
        return selectedUsers.contains(userDTO)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, index: String?) {
        if (index != null)
            (holder as MemberIndexViewHolder).setIndex(index)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, item: UserDTO?) {
        if (holder == null || item == null) {
            return
        }
        val viewHolder = holder as AtReminderViewHolder
        viewHolder.divider.visibility = View.VISIBLE
        if (selectMode == 1) {
            if (item.isInProject()) {
                viewHolder.bind(item, true)
                // Project members are locked as checked no matter what selectedUsers holds.
                viewHolder.setDisabledState(true)
            } else {
                viewHolder.bind(item, isUserSelected(item))
                viewHolder.setDisabledState(false)
            }
        } else if (selectMode == 2) {
            // The disabled state is not touched in this mode, so a reused holder keeps whatever
            // state an earlier bind gave it.
            viewHolder.bind(item, isUserSelected(item))
        }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return AtReminderViewHolder(parent)
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return MemberIndexViewHolder(parent)
    }


}
