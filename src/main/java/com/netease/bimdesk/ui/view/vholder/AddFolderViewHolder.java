/*
 * Inflates add_folder_item into the parent without attaching it, giving a holder with no data or
 * listeners of its own.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.bimdesk.R;

/**
 * 空白添加文件夹
 */

public class AddFolderViewHolder extends RecyclerView.ViewHolder {

    public AddFolderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_folder_item, parent, false));
    }

}
