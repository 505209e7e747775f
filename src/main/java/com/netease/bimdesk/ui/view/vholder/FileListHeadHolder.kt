/*
 * Builds the header row above a resource list, showing the resource path split at its first slash
 * into a parent part and a current part. bindPath hides the row for paths that end in a slash.
 * Otherwise it drops the parent part when there is none, or when the current part alone would
 * overflow the line. Both width helpers share one estimate: every character is textSize pixels
 * wide, across the screen width minus 23.5dp.
 */
package com.netease.bimdesk.ui.view.vholder

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.ResourcesDTO
import com.netease.bimdesk.ui.view.helper.ScreenUtils

class FileListHeadHolder(group: ViewGroup?) : RecyclerView.ViewHolder(
        LayoutInflater.from(group?.context)
                .inflate(R.layout.file_list_head_vholder, group, false)
) {
    private val parentPathTv: TextView = itemView.findViewById(R.id.parent_path)
    private val curtPathTv: TextView = itemView.findViewById(R.id.current_path)


    fun bindPath(resourcesDTO: ResourcesDTO) {
        //根目录 "/" 不显示
        if(resourcesDTO.path.endsWith("/", true)) {
            itemView.layoutParams.height = 0
            return
        } else {
            itemView.layoutParams.height = ScreenUtils.dpToPx(itemView.context, 42f)
        }

        //data path
        val pathName = resourcesDTO.path

        val idx = pathName.indexOf("/")
        val curtPathStr: String
        val parentPathStr: String
        // Example: "A/B/C" gives idx 1, current "/B/C" (shown as " / B / C") and parent "A". A
        // path with no slash becomes the whole current part with an empty parent, and the empty
        // parent hides the parent view.
        if(idx >= 0) {
            //当前/名       父/名
            curtPathStr = pathName.substring(idx) //包含/
            parentPathStr = pathName.substring(0, idx)
        } else {
            curtPathStr = resourcesDTO.path
            parentPathStr = ""
        }

        //修改展示形式，斜杠两边加空格
        val cpName = curtPathStr.replace("/", " / ")

        if(TextUtils.isEmpty(parentPathStr) || needsEllipsis(cpName)) {
            parentPathTv.visibility = View.GONE
            curtPathTv.text = cpName
            return
        } else {
            parentPathTv.visibility = View.VISIBLE
            curtPathTv.text = cpName
            parentPathTv.maxWidth = calcParentPathMaxWidth(cpName)
            parentPathTv.text = parentPathStr.replace("/", " / ")
        }

    }


    private fun needsEllipsis(name: String) : Boolean {
        val context = itemView.context
        val maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 23.5f)
        val textSize = ScreenUtils.spToPx(context, 13f)
        // This is integer division. With maxWidth 1010 and textSize 39, counts is 25, so a name
        // longer than 25 characters counts as overflowing.
        val counts = maxWidth / textSize

        return name.length > counts
    }

    //当前/名 控件显示宽度 = textSize * count
    //剩余的宽就给父/名 (需要的话:ellipsize)
    private fun calcParentPathMaxWidth(name: String): Int {
        val context = itemView.context
        //每字符占用空间
        val textSize = ScreenUtils.spToPx(context, 13f)
        val maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 23.5f)

        // This is only called after needsEllipsis returned false, so name.length * textSize is at
        // most maxWidth and the result is never negative. For " / B / C", 1010 - 8 * 39 = 698.
        return maxWidth - name.length * textSize
    }
}
