/*
 * Shows a folder search result with a keyword-highlighted name, its path and a "more" button that
 * opens a SearchPopWindow. Unlike the file row, it has no icon. bindFolder also passes the
 * resource to bindResourceClick after wiring the more button.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.activity.SearchActivity;
import com.netease.bimdesk.ui.view.widget.SearchPopWindow;

/**
 * 文件夹类型ViewHolder
 */
public class SearchFolderVHolder extends BaseItemHolder {

    @BindView(R.id.res_name_tv) TextView mFileName;

    @BindView(R.id.res_path_tv) TextView mPath;

    @BindView(R.id.iv_file_more) ImageView mMore;

    public SearchFolderVHolder(ViewGroup root, BimRepository bimRepository) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.search_folder_item, root, false),
                bimRepository);
        ButterKnife.bind(this, itemView);
    }

    public void bindFolder(final ResourcesDTO resource, String keyword) {
        if (resource != null) {
            // The name is highlighted with the colour string "#e63981" through the inherited
            // highlightText. An empty name leaves the earlier text in place.
            if (!TextUtils.isEmpty(resource.getResName())) {
                final CharSequence highlighted = highlightText(resource.getResName(), keyword, "#e63981");
                mFileName.setText(highlighted);
            }

            if (!TextUtils.isEmpty(resource.getPath())) {
                mPath.setText(resource.getPath());
            }
            // The listener is set again on every call so the popup gets the current resource. The
            // context cast requires the row to be shown inside a SearchActivity, or the click
            // throws ClassCastException.
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final SearchPopWindow popWindow =
                            new SearchPopWindow(itemView.getContext(), resource);
                    popWindow.showWithDimming((SearchActivity) itemView.getContext(), itemView.getRootView());
                }
            });

            bindResourceClick(resource);
        }
    }

}
