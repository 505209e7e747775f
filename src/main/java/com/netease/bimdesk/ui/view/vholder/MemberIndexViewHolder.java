/*
 * Section index row for the sorted member list: the constructor inflates add_member_index and
 * caches its tv_title text view, and setIndex later writes the index label into that view.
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
 * 描述：协作成员垂直排序索引
 */
public final class MemberIndexViewHolder extends RecyclerView.ViewHolder  {
   /**
    * Looked up once in the constructor, so each rebind skips findViewById.
    */
   private TextView indexView;

    public MemberIndexViewHolder(ViewGroup parent){
        super(LayoutInflater.from((parent!=null?parent.getContext():null)).inflate(
            R.layout.add_member_index, parent, false));
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        indexView = (TextView)itemView.findViewById(R.id.tv_title);
    }

    /**
     * A null index is rejected with an exception before the text view is touched, and a null
     * cached view is rejected the same way.
     */
    public final void setIndex(String index){
        Intrinsics.checkParameterIsNotNull(index, "index");
        TextView indexView = this.indexView;
        Intrinsics.checkExpressionValueIsNotNull(indexView, "tvIndex");
        indexView.setText((CharSequence)index);
    }
}
