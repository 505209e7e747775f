/*
 * Group header row for the sorted member list: the constructor inflates add_member_title and
 * caches its tv_title text view, and setTitle later writes the group label into that view.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：协作成员垂直排序分组标志差
 */
public final class MemberTitleViewHolder extends RecyclerView.ViewHolder {
   /**
    * Looked up once in the constructor, so each rebind skips findViewById.
    */
   private TextView titleView;

    public MemberTitleViewHolder(ViewGroup parent){
        super(LayoutInflater.from((parent!=null?parent.getContext():null)).inflate(
            R.layout.add_member_title, parent, false));
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
    }

    /**
     * A null title is rejected with an exception before the text view is touched, and a null
     * cached view is rejected the same way.
     */
    public final void setTitle(String title){
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView titleView = this.titleView;
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
        titleView.setText((CharSequence)title);
    }
}
