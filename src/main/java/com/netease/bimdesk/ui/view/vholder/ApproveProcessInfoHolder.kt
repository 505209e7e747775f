/*
 * Binds one row of the process_speed_item layout from an ApproveProcessInfoDTO. The avatar and
 * name come from apvDrawInfo, and the sign status comes from prsInfo. The label and comment icons
 * of the shared layout are always hidden here.
 */
package com.netease.bimdesk.ui.view.vholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO
import com.netease.bimdesk.ui.view.adapter2.Visitable
import com.netease.bimdesk.ui.view.widget.UserAvatarView

class ApproveProcessInfoHolder(parent:ViewGroup) : BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.process_speed_item, parent, false)) {

    override fun bindItem(b: Visitable?) {
        // The cast throws if the item is null or is not an ApproveProcessInfoDTO, so the adapter
        // must pair this holder only with that type.
        val processDTO = b as ApproveProcessInfoDTO
        itemView.findViewById<ImageView>(R.id.labelIv).visibility = View.GONE
        processDTO.apvDrawInfo?.let {
            itemView.findViewById<UserAvatarView>(R.id.speedUAV).setDefaultShowOneWord(true)
            itemView.findViewById<UserAvatarView>(R.id.speedUAV).setUserInfo(it.userPhoto,it.trueName)
            itemView.findViewById<TextView>(R.id.nameTv).text = it.trueName
        }

        processDTO.prsInfo?.let {
            // drawStatus 2 or 3 shows the sign image. Every other value shows the fixed text
            // label, so exactly one of the two status views is visible.
            when(it.drawStatus){
                3,2 -> {
                    itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.statusTv).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.apv_sign)

                } else ->{
            itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.statusTv).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.statusTv).text = "未签章"
        }
            }
        }
        itemView.findViewById<ImageView>(R.id.commentIv).visibility = View.GONE

    }
}
