/*
 * Shows a card-type search result row whose name marks the search keyword. bindHighlighted passes
 * the resource name, the keyword and the colour string "#e63981" to the inherited highlightText
 * and shows the returned CharSequence. It then hands the resource to bindResourceClick.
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
 * 卡片类搜索结果ViewHolder
 */
public class SearchCardVHolder extends BaseItemHolder {

    @BindView(R.id.res_name_tv) TextView mFileName;

    public SearchCardVHolder(ViewGroup root, BimRepository bimRepository) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.search_card_item, root, false),
                bimRepository);
        ButterKnife.bind(this, itemView);
    }

    public void bindHighlighted(ResourcesDTO resource, String keyword) {
        if (resource != null) {
            // With a null or empty name nothing is highlighted and the view keeps its earlier
            // text, but the click is wired anyway.
            if (!TextUtils.isEmpty(resource.getResName())) {
                CharSequence highlighted = highlightText(resource.getResName(), keyword, "#e63981");
                mFileName.setText(highlighted);
            }
            bindResourceClick(resource);
        }
    }

}
