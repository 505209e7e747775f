/*
 * Bottom popup for a search result that offers one action, opening the folder view for that
 * result, plus ways to close it. The constructor keeps the context and the ResourcesDTO, then
 * initView inflates the layout and binds the three views with ButterKnife. All three views share
 * one PopClickListener. Tapping the root area or cancel only dismisses. Tapping tv_catdir starts
 * FileListActivity from the resource's getPResName, getPrjId and getPResId values, then dismisses.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.activity.FileListActivity;

public class SearchPopWindow extends BottomPopupWindow {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_catdir)
    TextView mCatDir;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private Context context;
    private PopClickListener clickListener;
    private ResourcesDTO resource;

    public SearchPopWindow(Context context, ResourcesDTO resource) {
        super(context);
        this.context = context;
        // resource must be set before initView runs, because the click listener reads it later on
        // each tv_catdir tap.
        this.resource = resource;
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.search_popup_window, null);
        setContentView(mView);
        // The @BindView fields stay null until this bind, so every setOnClickListener call must
        // come after it.
        ButterKnife.bind(this, mView);
        this.clickListener = new PopClickListener();
        mCatDir.setOnClickListener(clickListener);
        // The root view fills the window around the panel, so a tap on the dimmed area lands here
        // and closes the popup.
        mRootView.setOnClickListener(clickListener);
        mTvCancel.setOnClickListener(clickListener);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ARGB with alpha 0x7F, about half-opaque black, used as the window background behind the
        // panel.
        ColorDrawable dw = new ColorDrawable(0x7F000000);
        setBackgroundDrawable(dw);
    }

    private class PopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case com.chuangji.bimdesktop.R.id.root_view:
                    dismiss();
                    break;
                case R.id.tv_catdir:
                    // A null resource at construction would fail here, on the first tap, not
                    // earlier.
                    FileListActivity.start(v.getContext(), resource.getPResName(),
                            resource.getPrjId(), resource.getPResId(), 1, 4);
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }
}
