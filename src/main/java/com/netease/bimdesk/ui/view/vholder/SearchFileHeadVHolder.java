/*
 * Shows the header row of a file-type search group, with the resource name and a top spacer view.
 * bindHeader may hide that spacer, then writes the name and wires the click through
 * bindResourceClick.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

/**
 * 文件类型头部ViewHolder
 */
public class SearchFileHeadVHolder extends BaseItemHolder {

    @BindView(R.id.res_name_tv) TextView mFileName;

    @BindView(R.id.view_top) View mTop;


    public SearchFileHeadVHolder(ViewGroup root, BimRepository bimRepository) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.search_file_head, root, false),
                bimRepository);
        ButterKnife.bind(this, itemView);
    }

    public void bindHeader(ResourcesDTO resource, boolean hideTopPadding) {
        // The flag only ever hides mTop, and passing false leaves its visibility as it is. The
        // spacer is hidden even when resource is null.
        if (hideTopPadding) {
            mTop.setVisibility(View.GONE);
        }
        if (resource != null) {
            if (!TextUtils.isEmpty(resource.getResName())) {
                mFileName.setText(resource.getResName());
            }
            bindResourceClick(resource);
        }
    }
}
