/*
 * Binds one row of the process_speed_item layout from an ApproveProcessSpeedDTO. The avatar and
 * altDisplayName come from userInfo. The approval status shows as either an image or a text label.
 * The label icon follows isRegUser, and the comment icon shows only when comment has text.
 */
package com.netease.bimdesk.ui.view.vholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO
import com.netease.bimdesk.ui.view.adapter2.Visitable
import com.netease.bimdesk.ui.view.widget.UserAvatarView

class ApproveProcessSpeedHolder(parent:ViewGroup): BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.process_speed_item, parent, false)) {

    override fun bindItem(b: Visitable?) {
        // The cast throws if the item is null or is not an ApproveProcessSpeedDTO, so this holder
        // must only receive that type.
        val approveProcessSpeed = b as ApproveProcessSpeedDTO
        approveProcessSpeed.userInfo?.let {
            itemView.findViewById<UserAvatarView>(R.id.speedUAV).setDefaultShowOneWord(true)
            itemView.findViewById<UserAvatarView>(R.id.speedUAV).setUserAvatar(it)
            itemView.findViewById<TextView>(R.id.nameTv).text = it.altDisplayName
        }
        // Each branch shows exactly one of statusIv and statusTv: -1, 0 and 3 use the text view,
        // and 1 and 2 use an image. Values outside -1..3 match no branch and change neither view.
        when(approveProcessSpeed.approveStatus){
            //审核中
            -1,0 -> {
                itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.statusTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.statusTv).text = "审核中"
            }
//            通过
            1 -> {
                itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.statusTv).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.apv_pass)
            }
            //不通过
            2 -> {
                itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.statusTv).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.apv_notpass)
            }
            //已撤回
            3-> {
                itemView.findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.statusTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.statusTv).text = "已撤回"
            }

        }
        //标签
        if(approveProcessSpeed.isRegUser){
            itemView.findViewById<ImageView>(R.id.labelIv).visibility = View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(R.id.labelIv).visibility = View.GONE
        }
        //评论
        if(TextUtils.isEmpty(approveProcessSpeed.comment)){
            itemView.findViewById<ImageView>(R.id.commentIv).visibility = View.GONE
        }else{
            itemView.findViewById<ImageView>(R.id.commentIv).visibility = View.VISIBLE
        }
    }
}
