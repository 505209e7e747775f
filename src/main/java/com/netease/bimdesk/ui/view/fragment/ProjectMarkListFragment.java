/*
 * Shows one project's marks (labels) as a paged, pull-to-refreshable list, filtered by a relate
 * type, and keeps each row's comment count in step with comment add and delete broadcasts.
 * onCreate injects LabelPresenter, reads the relate type from the arguments and the project id
 * from the host activity's intent, and registers both receivers. onViewCreated builds the list and
 * starts the first load. The presenter answers through the SelectableListView methods:
 * showListData replaces or extends the shared items list, setPageIndex removes one row, and
 * showToast or showLoadingState end the refresh and load-more indicators. Refresh, retry and an OK
 * activity result reload page one with a null cursor, while load-more passes the last row's
 * createTs.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.ui.di2.ProjectMarkListComponent;
import com.netease.bimdesk.ui.di2.ProjectMarkListFragmentComponent;
import com.netease.bimdesk.ui.presenter.LabelPresenter;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.SelectableListView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.vholder.LabelViewHolder;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.FixLoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectMarkListFragment extends BaseFragment implements SelectableListView {

    @Inject
    LabelPresenter presenter;

    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.recycler_view)
    FixLoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    /**
     * Read from the host intent's "project_id" extra and passed unchanged to every load; it stays
     * null when the extra is absent.
     */
    private String projectId;
    /**
     * Defaults to 1 when the arguments lack "relate_type". It picks the empty-list text and the
     * tracking event, and it is sent with every load request.
     */
    private int relateType;
    /**
     * Backs the adapter: a first-page load replaces it and load-more appends to it, so every
     * change is followed by adapter.setItems and a notify call on the recycler view.
     */
    private List<BaseVO> items;
    private ResourceListAdapter adapter;

    /**
     * Both receivers are created and registered in onCreate and unregistered in onDestroy, so they
     * stay active while the view is destroyed and rebuilt.
     */
    private BroadcastReceiver deleteCommentReceiver;
    private BroadcastReceiver addCommentReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Sets no arguments, so an instance made here always uses relateType 1 unless the caller adds
     * arguments afterwards.
     */
    public static ProjectMarkListFragment newInstance() {
        ProjectMarkListFragment fragment = new ProjectMarkListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything else here, because onDestroy and the list setup both
        // call presenter.
        initComponent();

        Bundle bundle = getArguments();
        if (bundle != null) {
            relateType = bundle.getInt("relate_type", 1);
        } else {
            relateType = 1;
        }
        // The fragment is already attached in onCreate, so getActivity() has a value here; a
        // missing intent leaves projectId null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("project_id");
        }
        registerDeleteCommentReceiver();
        registerAddCommentReceiver();
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Sends a visibility tracking event for relate type 1 or 0; any other value sends nothing.
        if (relateType == 1) {
            StatisUtils.track("05152", "projectall全部", null);
        } else if (relateType == 0) {
            StatisUtils.track("05151", "projectmine与我相关标注", null);
        }
    }

    private void initComponent() {
        // Builds the component from the app component plus a module that wraps this fragment as
        // the view, then fills the @Inject presenter field.
        ProjectMarkListComponent.builder()
                .appComponent(getAppComponent())
                .projectMarkListFragmentModule(new ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.project_mark_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set by the register methods in onCreate, so it is only null if onCreate never reached
        // them.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(deleteCommentReceiver);
            localBroadcastManager.unregisterReceiver(addCommentReceiver);
        }
        // Lets the presenter release its work once the fragment is finished.
        presenter.onDestroy();
    }

    // 评论删除接收
    private void registerDeleteCommentReceiver() {
        // Both register methods assign the same LocalBroadcastManager instance to this field; the
        // second assignment replaces nothing of consequence.
        localBroadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        deleteCommentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "TOPICID" extra is compared against each label's discuss id in
                // updateCommentCount.
                String topicId = intent.getStringExtra("TOPICID");
                DebugLog.verbose("收到删除评论事件" + topicId);
                updateCommentCount(topicId, false);
            }
        };
        localBroadcastManager.registerReceiver(deleteCommentReceiver,
                new IntentFilter("com.netease.bimdesk.action.comment.delete"));
    }

    private void registerAddCommentReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        addCommentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("TOPICID");
                DebugLog.verbose("收到删除增加事件" + topicId);
                updateCommentCount(topicId, true);
            }
        };
        localBroadcastManager.registerReceiver(addCommentReceiver,
                new IntentFilter("com.netease.bimdesk.action.comment.add"));
    }

    /**
     * Finds the first row whose label discuss id equals topicId, changes its comment count by one
     * and refreshes only that row. Worked cases: count 3 with delete gives 2, count 0 with delete
     * stays 0, and count 3 with add gives 4. Nothing happens when topicId is empty, the list is
     * empty, or no row matches.
     */
    private void updateCommentCount(String topicId, Boolean ifAdd) {
        if (StringUtils.isEmpty(topicId) || CollectionUtils.isEmpty(items)) {
            return;
        }
        for (BaseVO baseVO : items) {
            LabelDTO dto = baseVO.getLabelDTO();
            // getDiscussId() is dereferenced for every row checked, so each label must carry a
            // discuss id.
            if (dto.getDiscussId().equals(topicId)) {
                int commentCount = dto.getCommentCount();
                if (commentCount > 0 && !ifAdd) {
                    commentCount --;
                }
                dto.setCommentCount(ifAdd ?
                        commentCount + 1 : commentCount);
                // The row's position is taken from the list itself, so only that row is redrawn
                // and not the whole list.
                int i = items.indexOf(baseVO);
                mRecyclerView.notifyDataItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showListData(List<BaseVO> itemList, Boolean isLoadMore) {
        if (isLoadMore) {
            // 加载更多
            if (CollectionUtils.isEmpty(itemList)) {
                if (!CollectionUtils.isEmpty(items)) {
                    mRecyclerView.setNoMoreText(getString(R.string.no_more_data));
                    mRecyclerView.showNoMore();
                }
            }
            this.items.addAll(itemList);
            adapter.setItems(items);
            mRecyclerView.notifyDataChanged();
        } else {
            // 首次查询数据为空
            if (CollectionUtils.isEmpty(itemList)) {
                mBimLoadStateView.setVisibility(View.VISIBLE);
                String emptyTip = relateType == 1 ?
                    "暂无标注" : "暂无与我相关的标注";
                mBimLoadStateView.showInitEmpty(emptyTip);
                // A new empty list is set so that load-more and comment updates find no rows, and
                // the adapter shows nothing.
                this.items = new ArrayList<BaseVO>();
                adapter.setItems(items);
                mRecyclerView.notifyDataChanged();
                return;
            }
            mBimLoadStateView.setVisibility(View.GONE);
            // Clears any no-more text left from earlier paging, since a fresh first page can be
            // paged again.
            mRecyclerView.setNoMoreText("");
            // Keeps the presenter's list object itself, so later appends and removals act on that
            // same list.
            this.items = itemList;
            adapter.setItems(items);
            mRecyclerView.notifyDataChanged();
        }
    }

    @Override
    public void setPageIndex(int index) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        items.remove(index);
        adapter.setItems(items);
        mRecyclerView.notifyDataItemRemoved(index);
    }

    @Override
    public void showKeyword(String keyword) {
        mBimLoadStateView.showInitEmpty(keyword);
    }

    @Override
    public void hideInitialView() {
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public void hideLoadingState() {
        mBimLoadStateView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    @Override
    public void showError(String errorMessage) {
        super.showToast(errorMessage);
    }

    @Override
    public void showToast(String message) {
        mPullToRefresh.refreshComplete();
        mRecyclerView.showNormal();
        if (CollectionUtils.isEmpty(items)) {
            mBimLoadStateView.setVisibility(View.VISIBLE);
            mBimLoadStateView.showLoadErrorWithRetry(message,
                    new BimLoadStateView.RetryListener() {
                        @Override
                        public void onRetry() {
                            presenter.loadList(projectId, null, 20,
                                    1, relateType, false);
                        }
                    });
        } else {
            showError(message);
        }
    }

    @Override
    public void showEmptyView() {
        mBimLoadStateView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingState() {
        mPullToRefresh.refreshComplete();
        mRecyclerView.showNormal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, for example from the detail screen started by openMarkDetail, reloads the
        // first page so that edits show up.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadList(projectId, null, 20,
                    1, relateType, false);
        }
    }

    private void initRecyclerView() {
        // Created before the adapter so the adapter and the fragment start out with the same list
        // object.
        items = new ArrayList<BaseVO>();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Stores the relate type on the recycler view under prj_mark_list_type, so code that holds
        // only the view can read it.
        mRecyclerView.setTag(R.id.prj_mark_list_type, relateType);
        adapter = new ResourceListAdapter(getActivity(), items);
        adapter.setItemClickListener(new ResourceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int id) {
                // Ignores clicks whose position is stale or out of range, for example after the
                // list was replaced while a click was pending.
                if (CollectionUtils.isEmpty(items) || items.size() <= id) {
                    return;
                }
                if (id < 0) {
                    return;
                }

                openMarkDetail(id, false);
                if (relateType == 1) {
                    StatisUtils.track("05550", "projectall全部", null);
                } else if (relateType == 0) {
                    StatisUtils.track("05153", "projectmine项目与我相关标注列表", null);
                }
            }
        });
        // A comment tap opens the same detail screen as a row tap, but with the comment field
        // focused.
        adapter.setMarkEditListener(new LabelViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(View view, int position) {
                openMarkDetail(position, true);
                if (relateType == 1) {
                    StatisUtils.track("05156", "projectall全部", null);
                } else if (relateType == 0) {
                    StatisUtils.track("05154", "projectmine项目与我相关标注列表", null);
                }
            }
        });
        adapter.setMarkSelectListener(new LabelViewHolder.DeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Unlike the row click, this does not check bounds; position must index a current
                // row.
                confirmDeleteMark(items.get(position).getLabelDTO(),
                        position);
            }
        });
        // Turns on the load-more footer, which calls the listener below when the list nears its
        // end.
        mRecyclerView.setAdapterWithLoadMore(adapter, true);
        mRecyclerView.setLoadMoreListener(new FixLoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The paging cursor is the createTs of the last loaded item, and a 0 timestamp
                // stops further loading. An empty list has no cursor, so nothing is loaded.
                if (CollectionUtils.isEmpty(items)) {
                    return;
                }
                long ts = items.get(items.size() - 1).getLabelDTO().getCreateTs();
                if (ts != 0) {
                    presenter.loadList(projectId, ts, 20,
                            1, relateType, true);
                }
            }
        });
        mPullToRefresh.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout ptr, View view, View view1) {
                // Allows pull-down only when the recycler view is scrolled to its top.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptr, mRecyclerView, view1);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout ptr) {
                // Clears a previous no-more or loading footer state so that paging works again
                // after the refresh.
                mRecyclerView.resetLoadState();
                presenter.loadList(projectId, null, 20,
                        1, relateType, false);
            }
        });
        // Shows the loading state first, then requests page one; the presenter's reply goes to
        // showListData or showToast.
        hideInitialView();
        presenter.loadList(projectId, null, 20,
                1, relateType, false);

    }

    /**
     * ifFocusComment is true only when coming from the comment tap. Starting the screen through
     * the fragment lets onActivityResult here receive its result. position is not bounds-checked
     * beyond the empty-list guard.
     */
    private void openMarkDetail(int position, Boolean ifFocusComment) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        LabelDTO labelDTO = items.get(position).getLabelDTO();

        MarkDetailActivity.startFromFragment(this, labelDTO, ifFocusComment, false);
    }

    private void confirmDeleteMark(final LabelDTO labelDTO, final int position) {
        // Asks for confirmation before deleting. Only the positive button calls deleteLabel with
        // the label and its position; the row is not removed here.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setTitle(R.string.delete)
                .setMessage(R.string.delete_mark_ask)
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteLabel(labelDTO, position);
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

}
