/*
 * Binds a section title row from a CommonViewPO. It writes viewTitle into processSpeedTv only when
 * viewType is APV_SPEED_TITLE, and any other type leaves the text unchanged.
 */
package com.netease.bimdesk.ui.view.vholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.CommonViewPO
import com.netease.bimdesk.ui.view.adapter2.Visitable

class ProcessSpeedTitleHolder(parent: ViewGroup) : BaseItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.process_speed_title, parent, false)) {


    override fun bindItem(b: Visitable?) {
        val po = b as CommonViewPO
        if(po.viewType == CommonViewPO.APV_SPEED_TITLE){
            itemView.findViewById<TextView>(R.id.processSpeedTv).text = po.viewTitle
        }
    }
}
