/*
 * Binds FlatViewerActivity's view fields to views found by id under a source view, and clears them
 * again. The constructor looks up each id with Butter Knife's required-view helpers, which fail on
 * a missing id and name the quoted field in the message. unbind sets every field that the
 * constructor filled back to null and drops the target, so a second unbind call throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.CommentView;
import com.netease.bimdesk.ui.view.widget.FlatTileView;

public class FlatViewerActivity_ViewBinding<T extends FlatViewerActivity> implements Unbinder {
    /**
     * Held only until unbind; its being null afterward is how unbind detects a repeated call.
     */
    protected T target;

    @UiThread
    public FlatViewerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so a view of another type under
        // this id fails here rather than later when it is used.
        target.mTileView = Utils.findRequiredViewAsType(source, R.id.map_tile_view, "field 'mTileView'", FlatTileView.class);
        target.mBsvSate =  Utils.findRequiredViewAsType(source, R.id.bsv_state, "field 'mBsvSate'", BimLoadStateView.class);
        target.mVgTitleContainer =  Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mVgTitleContainer'", ViewGroup.class);
        // Looked up without a class, so these fields receive a plain View.
        target.mVHome = Utils.findRequiredView(source, R.id.iv_unity_home_view, "field 'mVHome'");
        target.mVBack =  Utils.findRequiredView(source, R.id.title_left_btn, "field 'mVBack'");
        target.mVResInfo = Utils.findRequiredView(source, R.id.tv_unity_file_info, "field 'mVResInfo'");
        target.mVHideMark = Utils.findRequiredViewAsType(source, R.id.tv_unity_hide_mark, "field 'mVHideMark'", TextView.class);
        target.mVShowMarkList =  Utils.findRequiredViewAsType(source, R.id.tv_unity_show_list, "field 'mVShowMarkList'", TextView.class);
        target.mVAddMark =  Utils.findRequiredViewAsType(source, R.id.tv_unity_add_mark, "field 'mVAddMark'", TextView.class);
        target.mIvCloseDetail =  Utils.findRequiredViewAsType(source, R.id.iv_unity_mark_close, "field 'mIvCloseDetail'", ImageView.class);
        target.mVgMarkRoot =  Utils.findRequiredViewAsType(source, R.id.vg_bottom_label_list_root, "field 'mVgMarkRoot'", ViewGroup.class);
        target.mVpLabelList = Utils.findRequiredViewAsType(source, R.id.vp_unity_mark_list, "field 'mVpLabelList'", ViewPager.class);
        target.mVBtnPre = Utils.findRequiredView(source, R.id.iv_unity_mark_list_arrow_left, "field 'mVBtnPre'");
        target.mVBtnNext = Utils.findRequiredView(source, R.id.iv_unity_mark_list_arrow_right, "field 'mVBtnNext'");
        target.mVgEditorRoot = Utils.findRequiredViewAsType(source, R.id.llyt_label_editor_root, "field 'mVgEditorRoot'", ViewGroup.class);
        target.mVg2DEditorTitle =  Utils.findRequiredViewAsType(source, R.id.vg_unity_editor_title, "field 'mVg2DEditorTitle'", ViewGroup.class);
        target.mCommentView = Utils.findRequiredViewAsType(source, R.id.cv_unity, "field 'mCommentView'", CommentView.class);
        target.mTvEditorCancle = Utils.findRequiredViewAsType(source, R.id.tv_unity_editor_cancel, "field 'mTvEditorCancle'", TextView.class);
        target.mVgLoadingTip = Utils.findRequiredView(source, R.id.vg_unity_update_root, "field 'mVgLoadingTip'");
        // The message and progress views use the framework ids android.R.id.message and
        // android.R.id.progress rather than the app's own R ids.
        target.mTvMessage = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'mTvMessage'", TextView.class);
        target.mPbUpdating = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'mPbUpdating'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target was set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each field to null stops the activity from holding these views after unbinding.
        target.mTileView = null;
        target.mBsvSate = null;
        target.mVgTitleContainer =  null;
        target.mVHome = null;
        target.mVBack =  null;
        target.mVResInfo = null;
        target.mVHideMark = null;
        target.mVShowMarkList =  null;
        target.mVAddMark =  null;
        target.mIvCloseDetail = null;
        target.mVgMarkRoot = null;
        target.mVpLabelList = null;
        target.mVBtnPre = null;
        target.mVBtnNext = null;
        target.mVgEditorRoot = null;
        target.mVg2DEditorTitle =  null;
        target.mCommentView = null;
        target.mTvEditorCancle = null;
        target.mVgLoadingTip = null;
        target.mTvMessage = null;
        target.mPbUpdating = null;
        this.target = null;
    }
}
