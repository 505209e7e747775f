/*
 * Shows a card-type search result header row. The constructor inflates search_card_head without
 * attaching it to root and binds mFileName. bindHead writes the resource name and hands the
 * resource to bindResourceClick.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

/**
 * 卡片类头部搜索结果ViewHolder
 */
public class SearchCardHeadVHolder extends BaseItemHolder {

    @BindView(R.id.res_name_tv) TextView mFileName;

    public SearchCardHeadVHolder(ViewGroup root, BimRepository bimRepository) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.search_card_head, root, false),
                bimRepository);
        ButterKnife.bind(this, itemView);
    }

    public void bindHead(ResourcesDTO resource) {
        // A null resource leaves the row as it is. An empty name keeps the earlier text but still
        // wires the click.
        if (resource != null) {
            if (!TextUtils.isEmpty(resource.getResName())) {
                mFileName.setText(resource.getResName());
            }
            bindResourceClick(resource);
        }
    }

}
