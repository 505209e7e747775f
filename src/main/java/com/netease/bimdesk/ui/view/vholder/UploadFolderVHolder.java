/*
 * Shows one upload-target folder as a row. Its label is the project title and path, with a check
 * mark that follows the folder's selected flag. Taps and the horizontal scroll view both report
 * the row's position to a listener from the choose-project adapter.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.adapter.ChooseProjectAdapter;
import com.netease.bimdesk.ui.view.widget.TouchHorizontalScrollView;

public class UploadFolderVHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_name)
    TextView mFolderName;
    @BindView(R.id.item_select)
    ImageView mFolderSelect;
    @BindView(R.id.item_scrollView)
    TouchHorizontalScrollView mScrollView;

    public UploadFolderVHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_folder_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The scroll view gets the position at bind time, while the click handler reads
     * getAdapterPosition() when the tap happens, so only the click handler reflects rows that
     * moved since binding. The listener must not be null, or a tap throws.
     */
    public void bind(ChooseProjectAdapter.OnItemClickListener listener) {
        mScrollView.setCallBackPosition(listener, getAdapterPosition());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(getAdapterPosition());
            }
        });
    }

    /**
     * A null item leaves the previous text and check mark in place. For example, title "A" and
     * path "docs" display as "A/docs". INVISIBLE keeps the check mark's space, so the label does
     * not shift.
     */
    public void bindFolder(ResourcesDTO item) {
        if (item != null) {
            mFolderName.setText(item.getPrjTitle() + "/" + item.getPath());
            mFolderSelect.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
