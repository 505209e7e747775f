/*
 * Shows one mark and its comment thread in a pull-to-refresh list, where the user can reply,
 * @-mention users, and delete their own comments or the mark itself. The screen opens either with
 * a LabelDTO, whose discussion, project, resource and version ids replace any id extras, or with
 * those ids directly. onCreate reads them, binds views, injects the presenter and starts the first
 * load. The presenter answers through the ProjectInfoView callbacks: showListData fills the rows,
 * showStatus drops a deleted comment, showProgress reloads after a new comment, and showTotalCount
 * leaves the screen once the mark is deleted. Each change is also sent as a local broadcast keyed
 * by discussion id.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.MarkDetailComponent;
import com.netease.bimdesk.ui.di2.MarkDetailActivityInjector;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.presenter.MarkDetailPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.ProjectInfoView;
import com.netease.bimdesk.ui.view.vholder.LabelViewHolder;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.CommentView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 标注详情
 */
public class MarkDetailActivity extends BaseActivity
        implements View.OnClickListener, ProjectInfoView {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until then and setupViews must run
     * after the bind.
     */
    @BindView(R.id.data_list) RecyclerView mRecyclerView;
    @BindView(com.chuangji.bimdesktop.R.id.pull_to_refresh) PullToRefresh mPullToRefresh;
    @BindView(R.id.comment_view) CommentView mCommentView;
    @BindView(R.id.title_left_btn) TextView mTitleLeftBtn;
    @BindView(R.id.center_title_tv) TextView mTileCenterTv;
    @BindView(R.id.title_right_btn) TextView mTitleRightBtn;
    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view) BimLoadStateView mBimLoadStateView;

    private ResourceListAdapter adapter;
    /**
     * The code treats index 0 as the mark's LabelDTO row and indices from 1 as comment rows, so
     * item clicks and the recordId scan skip index 0, and showStatus and openFilePreview read the
     * header from index 0.
     */
    private List<BaseVO> markList;
    /**
     * These ids are used to load and comment; onCreate overwrites them from markLabel when a label
     * was passed.
     */
    private String topicId;
    private String prjId;
    private String resId;
    private String recordId;
    /**
     * Stays -1 when neither a label nor a version extra was supplied.
     */
    private int version;
    /**
     * Static, so every onCreate overwrites it and all instances share it; only startForResult puts
     * a true value, as the negation of isFromUnity.
     */
    public static Boolean isFrom2D;
    private String currentUserId;
    private Boolean isDoComment = false; //标识是不是进入详情的时候就要去评论

    private LabelDTO markLabel;
    private ResourcesDTO resFileInfo;

    @Inject
    MarkDetailPresenter presenter;

    // 进入标注详情，by label
    public static void start(Context context, LabelDTO label, ResourcesDTO resFileInfo, Boolean isDoComment, Boolean isFromUnity) {
        // Returns without launching when context or label is null. This is the only entry that
        // passes resFileInfo, which openFilePreview uses to pick the preview target; it puts no
        // isFrom2D extra, so onCreate reads false.
        if (context == null || label == null) return;
        Intent intent = new Intent(context, MarkDetailActivity.class);
        intent.putExtra("labelDTO", label);
        intent.putExtra("resFileInfoDTO", resFileInfo);
        intent.putExtra("isDoComment", isDoComment);
        intent.putExtra("isFromUnity", isFromUnity);
        context.startActivity(intent);
    }

    /**
     * With this request code the caller gets RESULT_OK and the deleted "TopicId" back when
     * showTotalCount runs outside the isFromUnity path. isFrom2D is set to the opposite of
     * isFromUnity, so the right title button returns instead of previewing.
     */
    public static void startForResult(Activity activity, LabelDTO markLabel, Boolean isDoComment, Boolean isFromUnity) {
        if (activity == null || markLabel == null) {
            return;
        }
        Intent intent = new Intent(activity, MarkDetailActivity.class);
        intent.putExtra("labelDTO", markLabel);
        intent.putExtra("isDoComment", isDoComment);
        intent.putExtra("isFromUnity", isFromUnity);
        intent.putExtra("isFrom2D", !isFromUnity);

        activity.startActivityForResult(intent, 1814);
    }

    /**
     * Launches through the fragment, so its own onActivityResult receives the result. No isFrom2D
     * extra is added.
     */
    public static void startFromFragment(final Fragment fragment, LabelDTO markLabel, Boolean isDoComment, Boolean isFromUnity) {
        if (fragment == null || markLabel == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), MarkDetailActivity.class);
        intent.putExtra("labelDTO", markLabel);
        intent.putExtra("isDoComment", isDoComment);
        intent.putExtra("isFromUnity", isFromUnity);

        fragment.startActivityForResult(intent, 1814);
    }

   /**
     * 进入标注详情，by ids
     */
    public static void startByIds(Context context, String topicId, String prjId, Integer version, String resId, String recordId) {
        // recordId may be null; it is only used after the first load, to scroll to that comment.
        // The other ids are required, and a null one cancels the launch.
        if (context == null || topicId == null || prjId == null || version == null || resId == null) return;
        Intent intent = new Intent(context, MarkDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("prjId", prjId);
        intent.putExtra("version", version);
        intent.putExtra("resId", resId);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    /**
     * Builds the same extras as startByIds for callers that launch the intent themselves. It
     * returns null under the same missing-argument rule.
     */
    public static Intent createIntentByIds(Context context, String topicId, String prjId, Integer version, String resId, String recordId) {
        if (context == null || topicId == null || prjId == null || version == null || resId == null) return null;
        Intent intent = new Intent(context, MarkDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("prjId", prjId);
        intent.putExtra("version", version);
        intent.putExtra("resId", resId);
        intent.putExtra("recordId", recordId);
        return intent;
    }

    /**
     * Static and rewritten in each onCreate, so it holds the value of the most recently created
     * instance; onBackPressed also checks this instance's own extra for that reason.
     */
    public static Boolean isFromUnity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableTouchKeyboardHide();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mark_detail_activity);

        setToolbarVisible(false);

        Intent intent = getIntent();
        if (intent != null) {
            markLabel = (LabelDTO) intent.getSerializableExtra("labelDTO");
            topicId = intent.getStringExtra("topicId");
            prjId = intent.getStringExtra("prjId");
            resId = intent.getStringExtra("resId");
            recordId = intent.getStringExtra("recordId");
            version = intent.getIntExtra("version", -1);
            isDoComment = intent.getBooleanExtra("isDoComment", false);
            isFromUnity = intent.getBooleanExtra("isFromUnity", false);
            isFrom2D = intent.getBooleanExtra("isFrom2D", false);
            resFileInfo = (ResourcesDTO) intent.getSerializableExtra("resFileInfoDTO");
        }
        // Label values take priority over any id extras, so a caller passing both gets the label's
        // ids.
        if (markLabel != null) {
            topicId = markLabel.getDiscussId();
            prjId = markLabel.getPrjId();
            resId = markLabel.getResId();
            version = markLabel.getVersionId();
        }

        // Compared with each comment's commit id to choose between replying and offering deletion.
        currentUserId = AppInfo.getInstance().getUserId();

        // Order matters: views must be bound and the presenter injected before setupViews, because
        // it uses both right away to start loading.
        ButterKnife.bind(this);
        injectComponent();
        setupViews(savedInstanceState);
    }

     private void injectComponent() {
        MarkDetailComponent.builder()
                .appComponent(getAppComponent())
                .module(new MarkDetailActivityInjector.MarkDetailActivityModule(this))
                .build()
                .inject(this);
    }

    private void setupViews(final Bundle savedInstanceState) {
        mTitleLeftBtn.setOnClickListener(this);
        mTitleRightBtn.setOnClickListener(this);

        mTitleRightBtn.setText("浏览模型");
        mTileCenterTv.setVisibility(View.VISIBLE);
        mTileCenterTv.setText("标注详情");
        setupRecyclerView();
        // true marks the initial load; showListData only scrolls to recordId or to the comment
        // area when this flag is true.
        loadMarkData(true);//第一次进入，初始化
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                // false, so a manual refresh does not jump to the target comment again.
                loadMarkData(false);
            }
        });

        mCommentView.setCommentViewListener(new CommentView.CommentListener() {
            @Override
            public void onKeyboardOffset(int offset) {
                // Scrolls the list by the keyboard offset the comment view reports, so the content
                // stays visible above the input.
                mRecyclerView.smoothScrollBy(0, offset);
            }

            @Override
            public void onAtUsersChanged(List<UserDTO> atUsers) {
                // The picker's result comes back through onActivityResult, which hands the chosen
                // users to the comment view.
                UserListSelectorActivity.startSelector(MarkDetailActivity.this, prjId, atUsers);
            }

            @Override
            public void onCommentSend(String replySameId, String replyToUserId, String comment, List<UserDTO> atUsers) {
                 // Uses this screen's ids. On success showProgress reloads the list and resets the
                 // input.
                 presenter.addComment(topicId, prjId, version, resId, comment, replySameId, atUsers, replyToUserId, -1);
            }
        });
    }

    /**
     * With a label present the ids come straight from it; onCreate copied the same values into the
     * fields, so both branches load the same mark.
     */
    private void loadMarkData(Boolean isRefresh) {
        if (markLabel != null) {
            presenter.loadMarkDetail(isRefresh, markLabel.getDiscussId(), markLabel.getPrjId(), markLabel.getVersionId(), markLabel.getResId());
        } else {
            presenter.loadMarkDetail(isRefresh, topicId, prjId, version, resId);
        }
    }

    private void setupRecyclerView() {
        markList = new ArrayList<>();
        // markList must exist before the adapter is built, since the adapter is created around it.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ResourceListAdapter(getHostContext(), markList);
        adapter.setItemClickListener(new ResourceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops stale or out-of-range positions. Position 0, the mark row, does nothing on
                // click.
                if (CollectionUtils.isEmpty(markList) || markList.size() <= position || position < 0) return;
                if (position > 0) {
                    CommentDTO comment = null;
                    if(markList.size() > position) {
                        comment = markList.get(position).getCommentDTO();
                    }
                    if(comment == null) return;
                    // Another user's comment, or any comment when no user id is known, opens a
                    // reply to that author. Only the current user's own comment opens the delete
                    // dialog. For example, with currentUserId "u1", a comment by "u2" opens a
                    // reply, while one by "u1" asks to delete.
                    if (StringUtils.isEmpty(currentUserId) || !currentUserId.equals(comment.getCommitId())) {
                        mCommentView.replyTo(comment.getCommentId(), comment.getCommitId(), comment.getCommitUser() == null?null:comment.getCommitUser().getAltDisplayName(), view);
                    } else {
                        showDeleteCommentDialog(comment, position);
                    }
                    StatisUtils.track("05536", null);
                }
            }
        });

        adapter.setMarkEditListener(new LabelViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(View view, int position) {
            }
        });
        // The delete button on a row opens the mark-deletion confirmation for that row's LabelDTO.
        adapter.setMarkSelectListener(new LabelViewHolder.DeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (CollectionUtils.isEmpty(markList) || markList.size() <= position) return;
                showDeleteMarkDialog(markList.get(position).getLabelDTO(), position);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Held in a field so the cancel handler can dismiss it; it is set back to null after
     * dismissal.
     */
    private AlertDialog deleteMarkDialog;
    private void showDeleteMarkDialog(final LabelDTO label, final int position) {
        deleteMarkDialog = DialogHelper.createDialog(getHostContext(), getResources().getString(R.string.delete),
                getResources().getString(R.string.delete_mark_ask),
                getResources().getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The deletion result comes back through the presenter; showTotalCount
                        // then clears the rows and leaves the screen.
                        presenter.deleteLabel(label, position);
                    }
                }, getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(deleteMarkDialog != null && deleteMarkDialog.isShowing()) {
                            deleteMarkDialog.dismiss();
                            deleteMarkDialog = null;
                        }
                    }
                });
        deleteMarkDialog.show();
    }

    private AlertDialog deleteCommentDialog;
    private void showDeleteCommentDialog(final CommentDTO comment, final int position) {
        // Shows no dialog unless the comment belongs to the current user, repeating the check made
        // in onItemClick.
        if(!comment.getCommitId().equals(currentUserId)) return;
        deleteCommentDialog = DialogHelper.createDialog(getHostContext(), getResources().getString(R.string.delete),
                getResources().getString(R.string.delete_comment_ask),
                getResources().getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment id plus its discussion, project, version and resource ids
                        // identify what to remove; showStatus later removes the row at position.
                        presenter.deleteMark(comment.getCommentId(), 
                                comment.getDiscussId(), comment.getPrjId(), comment.getVersionId(), comment.getResId(), position);
                    }
                }, getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(deleteCommentDialog != null && deleteCommentDialog.isShowing()) {
                            deleteCommentDialog.dismiss();
                            deleteCommentDialog = null;
                        }
                    }
                });
        deleteCommentDialog.show();
    }

    /**
     * Set only in showTotalCount. On back it is passed to UnityPlayerActivity as "DeletedTopicId".
     */
    private String deletedTopicId;

    @Override
    public void onBackPressed() {
        // Both the shared static flag and this instance's own extra must be true, so a stale
        // static value from another instance cannot reopen the model view.
        if(isFromUnity && getIntent().getBooleanExtra("isFromUnity", false)) {
            Intent intent = new Intent(this, UnityPlayerActivity.class);
            if(!TextUtils.isEmpty(deletedTopicId)) {
                intent.putExtra("DeletedTopicId", deletedTopicId);
            }
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is stopped on every pause, not only on destroy.
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showListData(List<BaseVO> list, Boolean isRefresh) {
        // Replaces the list reference and gives it to the adapter, so later removals in showStatus
        // and showTotalCount change this same list.
        markList = list;
        if(CollectionUtils.isEmpty(markList)) {
            // A null or empty result shows the empty state and skips scrolling and the adapter
            // update.
            mBimLoadStateView.showInitEmpty("");
            return;
        }
        adapter.setItems(markList);
        adapter.notifyDataSetChanged();

        if(isRefresh && !StringUtils.isEmpty(recordId)) {
            scrollToTargetComment();
        }

        if(isRefresh && isDoComment) {
            // Position 1 is the first comment row, so opening with isDoComment brings the thread
            // into view.
            showPageIndex(1);
        }
    }

    @Override
    public void showPageIndex(int pageIndex) {
        mRecyclerView.scrollToPosition(pageIndex);
    }

    private void scrollToTargetComment() {
        if(StringUtils.isEmpty(recordId)) return;
        if(CollectionUtils.isEmpty(markList)) return;
        // Scans comment rows from index 1. For example, a recordId matching the comment at index 3
        // scrolls to 3. With no match, a toast reports the comment as deleted.
        for (int index = 1, size = markList.size(); index < size; index++) {
            CommentDTO dto = markList.get(index).getCommentDTO();
            if(dto != null && recordId.equals(dto.getCommentId())) {
                mRecyclerView.scrollToPosition(index);
                return;
            }
        }
        showError("该评论已被删除！");
    }

    @Override
    public void showTotalCount(int count) {
        // Handles a deleted mark: it empties the rows, picks the deleted discussion id (the
        // label's id if present), stores the event, broadcasts, then either goes back on the
        // isFromUnity path or returns RESULT_OK with "TopicId" and finishes. It does nothing when
        // the list is already empty.
        if(CollectionUtils.isEmpty(markList)) return;
        markList.clear();
        adapter.setItems(markList);
        adapter.notifyDataSetChanged();

        deletedTopicId = topicId;
        if(markLabel != null) deletedTopicId = markLabel.getDiscussId();

        presenter.storeEvent(markLabel);
        sendMarkDeleteBroadcast(deletedTopicId);

        if(isFromUnity) {
            onBackPressed();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("TopicId", deletedTopicId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void sendMarkDeleteBroadcast(String discussId) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BimApplication.getInstance().getApplicationContext());
        // Receivers registered with LocalBroadcastManager for this action get the discussion id
        // under "TOPICID".
        Intent intent = new Intent("com.netease.bimdesk.action.mark.delete");
        intent.putExtra("TOPICID", discussId);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void showStatus(int position) {
        if(CollectionUtils.isEmpty(markList)) return;
        LabelDTO labelDTO = markList.get(0).getLabelDTO();
        if(labelDTO != null) {
            labelDTO.setCommentCount(labelDTO.getCommentCount() - 1);
        }
        sendCommentDeleteBroadcast(topicId);
        markList.remove(position);
        adapter.setItems(markList);
        adapter.notifyItemChanged(0);
        adapter.notifyItemRemoved(position);
    }

    private void sendCommentDeleteBroadcast(String discussId) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BimApplication.getInstance().getApplicationContext());
        Intent intent = new Intent("com.netease.bimdesk.action.comment.delete");
        intent.putExtra("TOPICID", discussId);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void sendCommentAddBroadcast(String discussId) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BimApplication.getInstance().getApplicationContext());
        Intent intent = new Intent("com.netease.bimdesk.action.comment.add");
        intent.putExtra("TOPICID", discussId);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void showProgress(int code) {
        // Handles a newly added comment: it broadcasts it, reloads without scrolling, and clears
        // the comment input.
        sendCommentAddBroadcast(topicId);
        loadMarkData(false);
        mCommentView.reset();
    }

    @Override
    public void hideInitialView() {
        // Shows the full-screen loading state.
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }
    
    @Override
    public void showError(String errorTxt) {
        // Only toasts through the base class. showToast below shows the retry view and then calls
        // this method, which does not call back into showToast.
        super.showToast(errorTxt);
    }
    
    @Override
    public void showToast(String msg) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        // Retry reloads with true, so the first-load scroll rules apply again.
        mBimLoadStateView.showLoadErrorWithRetry(msg, new BimLoadStateView.RetryListener() {
            @Override public void onRetry() {
                loadMarkData(true);
            }
        });
        showError(msg);
    }

    @Override
    public void showProjectName(String projectName) {
        // Treats the mark as missing: it hides the comment input and shows the not-exist empty
        // state.
        mCommentView.setVisibility(View.INVISIBLE);
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitEmpty(getResources().getString(R.string.content_not_exist));

    }

    @Override
    public void showLoadingState() {
        // Ends loading: it dismisses the dialog, hides the state view, and stops the
        // pull-to-refresh indicator.
        dismissLoadingDialog();
        dismissLoadingDialog();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
        mPullToRefresh.refreshComplete();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("res", (Serializable) markList);
    }

 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result that carries data is read as a user selection, whatever the request code.
        if (resultCode == RESULT_OK && data != null) {
            List<UserDTO> selectedUsers = data.getParcelableArrayListExtra("parent.selected.users");
            mCommentView.setUserDTOs(selectedUsers);
        }
    }

      @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_btn:
                // When opened from the model or 2D view, the right button returns there; otherwise
                // it opens a file preview.
                if(isFromUnity || isFrom2D) {
                    onBackPressed();
                } else {
                    openFilePreview();
                }
                break;
            case R.id.title_left_btn:
                onBackPressed();
                break;
            case R.id.comment_view:
                StatisUtils.track("05535", null);
                break;
            default:
                break;
        }
    }

    /**
     * Needs the header row loaded first. Without resFileInfo it previews with this screen's ids,
     * the label's version and mode 1. If resFileInfo has a prsId, it passes mode 2 with that id
     * and title; otherwise it passes mode 1 from resFileInfo's ids.
     */
    private void openFilePreview() {
        if (CollectionUtils.isEmpty(markList)) {
            return;
        }
        LabelDTO labelDTO = markList.get(0).getLabelDTO();
        if (labelDTO == null) {
            return;
        }
        if (resFileInfo == null) {
            FilePreviewActivity.start(this, prjId, resId, labelDTO.getVersionId(), 1, null, null);
            return;
        }
        if (!StringUtils.isEmpty(resFileInfo.getPrsId())) {
            FilePreviewActivity.start(this, resFileInfo.getPrjId(), resFileInfo.getResId(), resFileInfo.getVersionId(), 2, resFileInfo.getPrsId(), resFileInfo.getPrsTitle());
        } else {
            FilePreviewActivity.start(this, resFileInfo.getPrjId(), resFileInfo.getResId(), resFileInfo.getVersionId(), 1, null, null);
            StatisUtils.track("05533", null);
        }
    }

    @Override
    public void hideLoadingState() {
    }

    @Override
    public void showEmptyView() {
    }
}
