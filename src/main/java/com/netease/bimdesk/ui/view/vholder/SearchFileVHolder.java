/*
 * Shows a file search result with a keyword-highlighted name, a type icon, its path and a "more"
 * button. The constructor inflates search_file_item, binds the views and asks UiHelper to enlarge
 * the touch area of mMore within itemView by 10 dp converted to pixels. bindFile fills the views
 * and wires the more button to open a SearchPopWindow for the resource.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.activity.SearchActivity;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.widget.SearchPopWindow;

/**
 * 文件类型ViewHolder
 */
public class SearchFileVHolder extends BaseItemHolder {

    @BindView(R.id.res_name_tv) TextView mFileName;

    @BindView(R.id.res_type_iv) ImageView mFileIcon;

    @BindView(R.id.res_path_tv) TextView mPath;

    @BindView(R.id.iv_file_more) ImageView mMore;

    public SearchFileVHolder(ViewGroup root, BimRepository bimRepository) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.search_file_item, root, false), bimRepository);
        ButterKnife.bind(this, itemView);

        // Runs once per holder rather than once per bind, because the same views are kept when the
        // holder is reused.
        UiHelper.expandTouchArea(itemView, mMore, DimenUtils.dpToPx(10));
    }

    public void bindFile(final ResourcesDTO resource, String keyword) {
        if (resource != null) {
            if (!TextUtils.isEmpty(resource.getResName())) {
                final CharSequence highlighted = highlightText(resource.getResName(), keyword, "#e63981");
                mFileName.setText(highlighted);
            }

            // The icon comes from FileUtil.resolveIconUri using the resource's preview type,
            // preview status and extension, with the other arguments fixed. The icon is set
            // whether or not a name is present.
            final Uri iconUri = FileUtil.resolveIconUri(false, false,
                    resource.getPreviewType(), resource.getPreviewStatus(), 0, resource.getResExtension());
            mFileIcon.setImageURI(iconUri);

            if (!TextUtils.isEmpty(resource.getPath())) {
                mPath.setText(resource.getPath());
            }
            // A new listener replaces the old one on every bind, so the popup always targets the
            // resource from the latest bind. The context is cast to SearchActivity, so the row
            // must be shown inside one or the click throws ClassCastException.
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final SearchPopWindow popWindow =
                            new SearchPopWindow(itemView.getContext(), resource);
                    popWindow.showWithDimming((SearchActivity) itemView.getContext(), itemView.getRootView());
                }
            });
        }
    }

}
