/*
 * Keeps the index-name label of a project index row for a RecyclerView; its constructor only
 * passes the row view to the superclass.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.bimdesk.R;

public class ProjectIndexVHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.index_name)
    TextView mIndexName;

    protected ProjectIndexVHolder(View itemView) {
        super(itemView);
    }
}
