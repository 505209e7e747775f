/*
 * Lists a folder's resources in a RecyclerView. Entries whose isParentPath() is true are shown as
 * a path header, and all others are shown as resource rows. getItemViewType picks the type from
 * the entry, and onCreateViewHolder maps that type to a holder class. onBindViewHolder then
 * branches on the holder class. Item rows also receive the action listener set through
 * setOnItemClickListener.
 */
package com.netease.bimdesk.ui.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.netease.bimdesk.data.entity.ResourcesDTO
import com.netease.bimdesk.ui.view.vholder.FileListHeadHolder
import com.netease.bimdesk.ui.view.vholder.FileResourceHolder

class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These private type ids are exposed through headType() and itemType() so that both
         * view-type methods compare against the same values.
         */
        private const val TYPE_HEAD = 0x01
        private const val TYPE_ITEM = 0x02

        fun headType() : Int { return TYPE_HEAD}
        fun itemType() : Int {return TYPE_ITEM}
    }

    private val fileList : ArrayList<ResourcesDTO> = ArrayList()
    private var clickListener : ResourceListAdapter.ResourceActionListener? = null

    fun setFileList(fileList: List<ResourcesDTO>) {
        // The adapter keeps its own list, so later changes to the caller's list do not reach it.
        this.fileList.clear()
        this.fileList.addAll(fileList)
    }

    fun setOnItemClickListener(clickListener: ResourceListAdapter.ResourceActionListener) {
        this.clickListener = clickListener
    }

    override fun getItemViewType(position: Int): Int {
        val file = fileList[position]
        return if (file.isParentPath()) headType() else itemType()
    }

    /**
     * The holder class follows from the view type chosen in onCreateViewHolder, so the
     * FileResourceHolder cast in the else branch matches getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FileListHeadHolder) {
            // The row is looked up through the holder's adapterPosition, not through the position
            // parameter.
            val file  = fileList[holder.adapterPosition]
            holder.bindPath(file)
        } else {
            (holder as FileResourceHolder).apply {
                val file = fileList[adapterPosition]
                bind(file)
                // If setOnItemClickListener was never called, a null listener is passed.
                setActionListener(clickListener)
            }

        }

    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the head type gets a resource row holder.
        return if (viewType == headType()) FileListHeadHolder(parent) else FileResourceHolder(parent)
    }

}
