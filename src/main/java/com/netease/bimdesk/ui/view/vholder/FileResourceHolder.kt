/*
 * Binds one resource row: the name, then either a folder icon with a right arrow or a file-type
 * icon drawn by FileIconView. Only files get a click handler, which passes the resource to the
 * listener set through setActionListener.
 */
package com.netease.bimdesk.ui.view.vholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.ResourcesDTO
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter.ResourceActionListener
import com.netease.bimdesk.ui.view.widget.FileIconView

class FileResourceHolder(group: ViewGroup?) : RecyclerView.ViewHolder(
        LayoutInflater.from(group?.context)
                .inflate(R.layout.file_resource_vholder,group,false)
) {

    private val folderIcon: ImageView = itemView.findViewById(R.id.folder_iv)
    private val fileIcon: FileIconView = itemView.findViewById(R.id.file_type_iv)
    private val resNameTv: TextView = itemView.findViewById(R.id.res_name_tv)
    private val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow_right)

    private var listener: ResourceActionListener? = null

    fun bind(resourcesDTO: ResourcesDTO) {
        resNameTv.text = resourcesDTO.resName
        if(resourcesDTO.isFolder) {
            ivArrow.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            folderIcon.visibility = View.VISIBLE
            // Clearing the click listener removes any file handler left from an earlier bind of
            // this holder.
            itemView.setOnClickListener(null)
        } else {
            ivArrow.visibility = View.GONE
            fileIcon.visibility = View.VISIBLE
            folderIcon.visibility = View.GONE

            fileIcon.setResIcon(resourcesDTO)
            itemView.setOnClickListener {
                // The listener is read at click time, so setActionListener may be called before or
                // after bind. A null listener makes the click do nothing.
                listener?.onResourceClick(resourcesDTO)
            }
        }
    }

    fun setActionListener(actionListener: ResourceActionListener?) {
        listener = actionListener
    }
}
