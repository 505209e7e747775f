/*
 * Shows the marks made on one file as a paged list with pull-to-refresh and load-more. The file's
 * ResourcesDTO comes in the launch intent and supplies the project id, the resource id and the
 * version used as depth in every presenter call. The presenter answers through showListData,
 * showTotalCount and setPageIndex, and each of these changes the marks list that the adapter
 * displays. Three local broadcast receivers keep the rows in step with changes made elsewhere: a
 * deleted mark is removed and the title count lowered, while added or deleted comments adjust that
 * mark's comment count.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.di2.FileMarkListActivityInjector;
import com.netease.bimdesk.ui.di2.FileMarkListComponentImpl;
import com.netease.bimdesk.ui.presenter.LabelListPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.PageListView;
import com.netease.bimdesk.ui.view.vholder.LabelViewHolder;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 文件标注列表
 */
public class FileMarkListActivity extends BaseActivity implements PageListView {
    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.mark_list)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(com.chuangji.bimdesktop.R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    LabelListPresenter presenter;
    /**
     * Static, so every instance sees the value from the most recently created one, and
     * UnityStateReceiver clears it when Unity exits. onBackPressed also reads its own intent.
     */
    public static Boolean isFromUnity;
    private List<BaseVO> marks;

    private String resId;
    private String projectId;
    private int resDeep;
    private int markCount;
    private boolean isLoadingMore;
    private ResourcesDTO resource;
    private BroadcastReceiver deleteMarkReceiver;
    private BroadcastReceiver deleteCommentReceiver;
    private BroadcastReceiver addCommentReceiver;
    private LocalBroadcastManager broadcastManager;
    private ResourceListAdapter adapter;
    private AlertDialog deleteDialog;


    /**
     * Does nothing when the context or bean is null. The bean is passed as a Serializable extra,
     * and the flag as a Boolean extra that onCreate reads with getBooleanExtra.
     */
    public static void start(Context context, ResourcesDTO bean, Boolean isFromUnity) {
        if (null != context && null != bean) {
            Intent intent = new Intent(context, FileMarkListActivity.class);
            intent.putExtra("resFileInfoDTO", bean);
            intent.putExtra("isFromUnity", isFromUnity);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the static flag and this screen's own extra must be true before the Unity player is
        // started. It starts ahead of super, so it opens as this screen closes.
        if (isFromUnity && getIntent().getBooleanExtra("isFromUnity", false)) {
            Intent intent = new Intent(this, UnityPlayerActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.file_mark_list_activity);

        Intent intent = getIntent();
        if (null != intent) {
            // Each new instance overwrites the shared static flag with its own intent's value.
            isFromUnity = intent.getBooleanExtra("isFromUnity", false);

            resource = (ResourcesDTO) intent.getSerializableExtra("resFileInfoDTO");
            if (resource != null) {
                resId = resource.getResId();
                projectId = resource.getPrjId();
                // The resource's version id is used as the depth argument in every presenter call.
                resDeep = resource.getVersionId();
            }

        }
        ButterKnife.bind(this);

        initInjection();
        // Receivers are registered before the first load and stay registered until onDestroy, so
        // broadcasts that arrive while the screen is paused still update the list.
        registerDeleteMarkReceiver();
        registerDeleteCommentReceiver();
        registerAddCommentReceiver();
        initView(savedInstanceState);
        StatisUtils.track("05530", (Map) null);
    }

    private void initInjection() {
        FileMarkListComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setModule(new FileMarkListActivityInjector.FileMarkListActivityModule(this))
                .build()
                .inject(this);
    }

    private void registerDeleteMarkReceiver() {
        // getInstance returns one process-wide manager, so each register method assigns the same
        // object to the field.
        broadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        deleteMarkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("TOPICID");
                DebugLog.verbose("收到删除标注事件" + topicId);
                removeMarkById(topicId);
            }
        };
        broadcastManager.registerReceiver(deleteMarkReceiver, new IntentFilter("com.netease.bimdesk.action.mark.delete"));
    }

    private void registerDeleteCommentReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        deleteCommentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("TOPICID");
                DebugLog.verbose("收到删除评论事件" + topicId);
                updateCommentCount(topicId, false);
            }
        };
        broadcastManager.registerReceiver(deleteCommentReceiver, new IntentFilter("com.netease.bimdesk.action.comment.delete"));
    }

    private void registerAddCommentReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        addCommentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("TOPICID");
                DebugLog.verbose("收到删除增加事件" + topicId);
                updateCommentCount(topicId, true);
            }
        };
        broadcastManager.registerReceiver(addCommentReceiver, new IntentFilter("com.netease.bimdesk.action.comment.add"));
    }

    /**
     * Finds the first mark whose discussion id equals the topic id and removes it at the same
     * index from both the list and the recycler view. It then lowers the total shown in the title
     * by one.
     */
    private void removeMarkById(String topicId) {
        if (StringUtils.isEmpty((CharSequence) topicId)) {
            return;
        }

        if (CollectionUtils.isEmpty(marks)) {
            return;
        }

        for (BaseVO baseVO : marks) {
            LabelDTO dataDTO = baseVO.getLabelDTO();
            if (dataDTO.getDiscussId().equals(topicId)) {
                int index = marks.indexOf(baseVO);
                // The loop stops right after the removal, because continuing a for-each over a
                // list that was just modified throws ConcurrentModificationException.
                marks.remove(index);
                mRecyclerView.removeItem(index);
                break;
            }
        }

        showTotalCount(--markCount);
    }

    private void updateCommentCount(String topicId, Boolean isPlus) {
        if (StringUtils.isEmpty((CharSequence) topicId)) {
            return;
        }

        if (CollectionUtils.isEmpty(marks)) {
            return;
        }

        for (BaseVO baseVO : marks) {
            LabelDTO dataDTO = baseVO.getLabelDTO();
            if (dataDTO.getDiscussId().equals(topicId)) {
                // An add raises the count by one, and a delete lowers it but never below zero. For
                // example, 3 becomes 4 on an add and 2 on a delete, while 0 stays 0 on a delete.
                int commentCount = dataDTO.getCommentCount();
                if (commentCount > 0 && !isPlus) {
                    commentCount--;
                }
                dataDTO.setCommentCount(isPlus ? ++commentCount : commentCount);
                int index = marks.indexOf(baseVO);
                // Only the changed row is redrawn, found by its position in marks.
                mRecyclerView.refreshItem(index);
                break;
            }
        }
    }


    /**
     * markCount is still 0 for a fresh instance here, so the total is requested on every create.
     * Without saved state the first page is loaded. After recreation, the saved list is shown
     * again as a full replacement, not as a load-more page.
     */
    private void initView(Bundle savedInstanceState) {
        setCenterTitle("文件标注");
        setRightBtnVisible(false);
        setupAdapter();
        if (markCount == 0) {
            presenter.loadLabelCount(projectId, resId, resDeep);
        }
        if (savedInstanceState == null) {
            presenter.loadLabels(true, projectId, resId, resDeep, null, false);
        } else {
            marks = (ArrayList<BaseVO>) savedInstanceState.getSerializable("res");
            showListData(marks, false);
        }
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The load-more footer is reset first so that paging can start over. Then the
                // count and the first page are reloaded with no cursor.
                mRecyclerView.resetLoadState();
                presenter.loadLabelCount(projectId, resId, resDeep);
                presenter.loadLabels(false, projectId, resId, resDeep, null, false);
            }
        });
    }

    private void setupAdapter() {
        marks = new ArrayList<BaseVO>();
        final WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);

        // The adapter starts on this empty list, and showListData later hands it whatever list
        // marks refers to by then.
        adapter = new ResourceListAdapter(getHostContext(), marks);

        adapter.setItemClickListener(new ResourceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks at positions outside 0 to size-1 are ignored.
                if (CollectionUtils.isEmpty(marks) || marks.size() <= position) {
                    return;
                }
                if (position < 0)  return;
                openMarkDetail(position, false);
                StatisUtils.track("05531", "allpostil全部标注列表", null);
            }
        });

        adapter.setMarkEditListener(new LabelViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(View v, int position) {
                openMarkDetail(position, true);
                StatisUtils.track("05532", "allpostil全部标注列表", null);
            }
        });

        adapter.setMarkSelectListener(new LabelViewHolder.DeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                if (CollectionUtils.isEmpty(marks)) {
                    return;
                }
                if (marks.size() <= position) {
                    return;
                }
                // Deletion is requested only after the user confirms in the dialog.
                confirmDeleteMark(marks.get(position).getLabelDTO(), position);
            }
        });

        mRecyclerView.setAdapterWithLoadMore(adapter, true);

        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (CollectionUtils.isEmpty(marks)) {
                    return;
                }
                // isLoadingMore blocks duplicate page requests. It is cleared in showListData for
                // load-more results and in showLoadingState.
                if (!isLoadingMore) {
                    isLoadingMore = true;

                    mRecyclerView.showLoadMoreFinished();
                    // The creation time of the last loaded mark is passed as the cursor for the
                    // next page, so each page follows on from the end of the list. No request is
                    // made while the list is empty.
                    BaseVO baseVO = marks.get(marks.size() - 1);
                    long ts = baseVO.getLabelDTO().getCreateTs();
                    presenter.loadLabels(false, projectId, resId, resDeep, ts, true);
                }
            }
        });
    }

    /**
     * isEdit is true when the call comes from the comment button and false when it comes from a
     * row click. The file resource is passed along with the chosen label.
     */
    private void openMarkDetail(int position, Boolean isEdit) {
        if (CollectionUtils.isEmpty(marks)) {
            return;
        }
        MarkDetailActivity.start(this, marks.get(position).getLabelDTO(), resource, isEdit, false);
    }

    private void confirmDeleteMark(final LabelDTO finalLabel, final int position) {
        deleteDialog = DialogHelper.createDialog(getHostContext(),
                getResources().getString(R.string.delete),
                getResources().getString(R.string.delete_mark_ask),
                getResources().getString(R.string.delete),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter performs the delete and receives the row position along
                        // with the label.
                        presenter.deleteLabel(finalLabel, position);
                    }
                },
                getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses the dialog only while it is still showing. It then
                        // clears the field so that the next delete builds a new dialog.
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                    }
                });
        deleteDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved under the key that initView reads back. The cast needs marks to be a
        // Serializable list such as ArrayList, or it throws ClassCastException.
        outState.putSerializable("res", (Serializable) marks);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // broadcastManager is set in onCreate, so whenever it is non-null all three receivers have
        // been registered.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(deleteMarkReceiver);
            broadcastManager.unregisterReceiver(deleteCommentReceiver);
            broadcastManager.unregisterReceiver(addCommentReceiver);
        }
        presenter.onDestroy();
    }

    @Override
    public void showListData(List<BaseVO> types, Boolean isLoadMore) {
        // A load-more page is appended, and an empty page after existing marks shows the
        // no-more-data footer. Any other result replaces the list and clears that footer text. For
        // example, 20 marks plus an empty page keep 20 rows and show the footer, while a refresh
        // that returns 5 leaves exactly 5.
        if (isLoadMore) {
            isLoadingMore = false;
            if (CollectionUtils.isEmpty(types) && !CollectionUtils.isEmpty(marks)) {
                mRecyclerView.setNoMoreText(getResources().getString(R.string.no_more_data));
                mRecyclerView.showNoMoreData();
            }
            marks.addAll(types);
        } else {
            mRecyclerView.setNoMoreText("");
            // marks now refers to the presenter's list, and the adapter is given that same
            // reference below.
            marks = types;
        }
        // An empty result shows the empty state with no message.
        if (CollectionUtils.isEmpty(marks)) {
            mBimLoadStateView.showInitEmpty("");
        }
        adapter.setItems(marks);
        mRecyclerView.refreshData();
    }

    @Override
    public void setPageIndex(int position) {
        // Removes the row at position from the list, the adapter and the recycler view. Nothing
        // happens when the list is empty.
        if (CollectionUtils.isEmpty(marks)) {
            return;
        }
        marks.remove(position);
        adapter.setItems(marks);
        mRecyclerView.removeItem(position);
    }

    @Override
    public void showTotalCount(int total) {
        markCount = total;
        // For example, a total of 0 gives the bare title, and a total of 7 gives the title
        // followed by (7).
        setCenterTitle(markCount == 0 ? "全部标注" : "全部标注(" + markCount + ")");
    }

    @Override
    public void hideInitialView() {
        // Shows the initial loading indicator in the state view.
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showError(String errorMessage) {
        // Calls the base class toast directly. This class's showToast calls showError, so routing
        // through it would loop without end.
        super.showToast(errorMessage);
    }

    @Override
    public void showToast(String errorMessage) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        // Retry repeats what a first open does: it reloads the total and the first page.
        mBimLoadStateView.showLoadErrorWithRetry(errorMessage, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadLabelCount(projectId, resId, resDeep);
                presenter.loadLabels(true, projectId, resId, resDeep, null, false);
            }
        });

        showError(errorMessage);
    }

    @Override
    public void showLoadingState() {
        // Ends every form of loading feedback and re-arms load-more. Clearing isLoadingMore and
        // setting the footer to ready lets the next scroll to the end request another page.
        dismissLoadingDialog();
        hideLoadingView();
        mPullToRefresh.refreshComplete();

        mBimLoadStateView.setVisibility(View.INVISIBLE);
        isLoadingMore = false;
        mRecyclerView.showLoadMoreReady();
    }

    @Override
    public void hideLoadingState() {

    }
}
