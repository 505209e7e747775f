/*
 * Shows and edits who holds each of four access roles on one resource of a project, drawing each
 * role as a grid section with a count label and a see-all toggle. onCreate reads the project id,
 * resource id and manager flag from the intent, runs injection, sizes every grid to the screen and
 * asks the presenter to load rights. The presenter answers through showGroupedTasks, which fills
 * each section's shown list, trimmed to two rows unless the full list is showing. For managers,
 * add and remove tiles are appended to each section. Tapping a tile opens a user selector, and its
 * result goes back to the presenter to grant or add rights.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.ResRightEditActivityComponent;
import com.netease.bimdesk.ui.di2.ResRightEditComponent;
import com.netease.bimdesk.ui.presenter.RightsMemberPresenter;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.ApproveGroupView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.SpacingItemDecoration;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置页面
 */
public class ResRightEditActivity extends BaseActivity implements View.OnClickListener, ApproveGroupView {

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.rcv_header)
    RecyclerView mHeaderRCV;
    @BindView(R.id.rcv_editer)
    RecyclerView mEditerRCV;
    @BindView(R.id.rcv_downloader)
    RecyclerView mDownloaderRCV;
    @BindView(R.id.rcv_reader)
    RecyclerView mReaderRCV;

    @BindView(R.id.tv_see_all_header)
    TextView mTvSeeAllHeader;
    @BindView(R.id.tv_see_all_editer)
    TextView mTvSeeAllEditer;
    @BindView(R.id.tv_see_all_downloader)
    TextView mTvSeeAllDownloader;
    @BindView(R.id.tv_see_all_reader)
    TextView mTvSeeAllReader;

    @BindView(R.id.tv_tip_header)
    TextView mTvTipHeader;
    @BindView(R.id.tv_tip_editer)
    TextView mTvTipEditer;
    @BindView(R.id.tv_tip_download)
    TextView mTvTipDownloader;
    @BindView(R.id.tv_tip_reader)
    TextView mTvTipReader;

    /**
     * None of these layout managers or adapters is assigned in this class's own code. They must
     * already be set when setupRecyclerViews runs, which happens after initComponent.
     */
    GridLayoutManager headerLayoutManager;
    GridLayoutManager editorLayoutManager;
    GridLayoutManager downloaderLayoutManager;
    GridLayoutManager readerLayoutManager;

    ResourceListAdapter headerAdapter;
    ResourceListAdapter editorAdapter;
    ResourceListAdapter downloaderAdapter;
    ResourceListAdapter readerAdapter;

    RightsMemberPresenter presenter;

    ResRightEditActivityComponent component;

    private String projectId;
    private String resourceId;

    /**
     * Read from the intent with false as the default. It decides whether sections get add and
     * remove tiles or a placeholder.
     */
    private Boolean isManager;

    /**
     * Shown lists, one per section, passed to the adapters in setupRecyclerViews. Afterwards they
     * are only cleared and refilled in place before notifyDataSetChanged, and the fields are never
     * reassigned.
     */
    private List<BaseVO> headerUsers = new ArrayList<>();
    private List<BaseVO> editorUsers = new ArrayList<>();
    private List<BaseVO> downloaderUsers = new ArrayList<>();
    private List<BaseVO> readerUsers = new ArrayList<>();
    /**
     * Cached folder_in text, compared with a section's see-all label to tell whether that
     * section's full list is showing.
     */
    private String folderInLabel;


    /**
     * onCreate reads the extras back under the same keys.
     */
    public static void start(Context context, String projectId, String resourceId, Boolean isManager) {
        Intent intent = new Intent(context, ResRightEditActivity.class);
        intent.putExtra("prjId", projectId);
        intent.putExtra("resId", resourceId);
        intent.putExtra("isManager", isManager);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_right_edit_activity);

        if (getIntent() != null) {
            this.projectId = getIntent().getStringExtra("prjId");
            this.resourceId = getIntent().getStringExtra("resId");
            this.isManager = getIntent().getBooleanExtra("isManager", false);
        }

        // Binding and injection both come before initViews, which uses the bound views, the
        // presenter and the adapters.
        ButterKnife.bind(this);
        initComponent();
        initViews();
    }

    private void initComponent() {
        component = ResRightEditComponent.builder()
                .appComponent(getAppComponent())
                .module(new ResRightEditActivityComponent.ResRightEditActivityModule(this)).build();
        component.inject(this);
    }

    private void initViews() {
        this.setCenterTitle("权限设置");
        this.setRightBtnVisible(true);
        this.setRightBtnText("权限说明");
        this.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthIntro();
            }
        });

        folderInLabel = getActivity().getResources().getString(R.string.folder_in);

        mTvSeeAllHeader.setOnClickListener(this);
        mTvSeeAllEditer.setOnClickListener(this);
        mTvSeeAllDownloader.setOnClickListener(this);
        mTvSeeAllReader.setOnClickListener(this);

        setupRecyclerViews();
        loadData();
    }

    private void loadData() {
        presenter.loadRights(this.resourceId, this.projectId);
    }


    /**
     * Called by the presenter with the four role lists. It makes the scroll view visible and
     * routes the lists in order to the header, editor, downloader and reader sections through the
     * show*Tasks methods below.
     */
    @Override
    public void showGroupedTasks(List<BaseVO> headerVOs, List<BaseVO> editerVOs, List<BaseVO> downloaderVOs, List<BaseVO> readerVOs) {
        mScrollView.setVisibility(View.VISIBLE);
        showDraftTasks(headerVOs);
        showCcTasks(editerVOs);
        showDoneTasks(downloaderVOs);
        showPendingTasks(readerVOs);
    }

    @Override
    public void showPendingTasks(List<BaseVO> taskList) {
        bindRoleSection(readerUsers, taskList, readerAdapter, mTvSeeAllReader, mTvTipReader);
    }

    @Override
    public void showDoneTasks(List<BaseVO> taskList) {
        bindRoleSection(downloaderUsers, taskList, downloaderAdapter, mTvSeeAllDownloader, mTvTipDownloader);
    }

    @Override
    public void showCcTasks(List<BaseVO> taskList) {
        bindRoleSection(editorUsers, taskList, editorAdapter, mTvSeeAllEditer, mTvTipEditer);
    }

    @Override
    public void showDraftTasks(List<BaseVO> taskList) {
        bindRoleSection(headerUsers, taskList, headerAdapter, mTvSeeAllHeader, mTvTipHeader);
    }


    /**
     * Refills a section from fullUsers. If the see-all label reads folder_in, all users are shown;
     * otherwise at most spanCount*2-2, so two rows fit together with the two action tiles. It then
     * appends the tiles, updates the count and refreshes the adapter.
     */
    private void bindRoleSection(List<BaseVO> users, List<BaseVO> fullUsers, ResourceListAdapter adapter, TextView tvSeeAll, TextView tvTip) {
        users.clear();

        if (tvSeeAll.getText().equals(getResourceString(R.string.folder_in))) {
            users.addAll(fullUsers);
        } else {
            int actionItemsCount = 2;
            // E.g. a 1080 px wide screen at density 3 gives spanCount 1080/210 = 5, so the limit
            // is 8.
            int firstRowIndex = getSpanCount() * 2 - actionItemsCount;//显示2行(2* getSpanCount())-2个按钮
            // With fewer users than the limit, everything fits and see-all is hidden. With exactly
            // the limit or more, the first limit users show with see-all visible, so 8 users
            // against a limit of 8 still show the link.
            if (fullUsers.size() < firstRowIndex) {//不足2* getSpanCount()-2个
                tvSeeAll.setVisibility(View.GONE);
                users.addAll(fullUsers);
            } else {//满足2* getSpanCount()-2个
                users.addAll(fullUsers.subList(0, firstRowIndex));
                tvSeeAll.setVisibility(View.VISIBLE);
            }
        }

        // Tiles are appended after trimming, so they sit at the end of the shown list.
        addActionItems(users, tvSeeAll);
        updateCountLabel(fullUsers, tvTip);
        adapter.notifyDataSetChanged();
    }


    /**
     * Non-managers get no action tiles; when their list is empty they get one placeholder item of
     * type 121. Managers get a type 118 tile, plus a type 119 tile when users exist. Both tiles
     * carry the see-all view's id, which startUserSelector matches against the see-all ids to pick
     * the role.
     */
    private void addActionItems(List<BaseVO> users, View clickedrView) {
        if (!isManager && CollectionUtils.isEmpty(users)) {
            users.add(new BaseVO(121, "无"));
        }

        if (!isManager) return;

        if (!CollectionUtils.isEmpty(users)) {
            users.add(new BaseVO(118, clickedrView.getId()));
            users.add(new BaseVO(119, clickedrView.getId()));
        } else {
            users.add(new BaseVO(118, clickedrView.getId()));
        }
    }

    /**
     * The label is the tip view's tag plus the full count, e.g. tag "Readers" and 3 users give
     * "Readers(3人):"; a null or empty list counts as 0.
     */
    private void updateCountLabel(List<BaseVO> fullUsers, TextView tvTip) {
        int userCount = 0;
        if (!CollectionUtils.isEmpty(fullUsers)) {
            userCount = fullUsers.size();
        }
        tvTip.setText(tvTip.getTag() + "(" + userCount + "人):");
    }

    private void setupRecyclerViews() {
        // One listener serves all four grids; the section comes from the tapped item's tag, not
        // from which grid fired.
        ResourceListAdapter.ItemDetailClickListener listener = new ResourceListAdapter.ItemDetailClickListener() {
            @Override
            public void onItemDetailClick(View view, int roleId, int viewType, BaseVO user) {
                startUserSelector(viewType, user.getCircleTag());
            }
        };

        // All four grids share one column count, computed from the screen width.
        int spanCount = getSpanCount();
        DebugLog.verboseWithTag("ResRightEditActivity", "当前需显示的列数：" + spanCount);
        headerLayoutManager.setSpanCount(spanCount);
        editorLayoutManager.setSpanCount(spanCount);
        downloaderLayoutManager.setSpanCount(spanCount);
        readerLayoutManager.setSpanCount(spanCount);

        headerAdapter.setItems(headerUsers);
        mHeaderRCV.setLayoutManager(headerLayoutManager);
        mHeaderRCV.setAdapter(headerAdapter);
        mHeaderRCV.addItemDecoration(new SpacingItemDecoration());
        headerAdapter.setItemDetailListener(listener);


        editorAdapter.setItems(editorUsers);
        mEditerRCV.setLayoutManager(editorLayoutManager);
        mEditerRCV.setAdapter(editorAdapter);
        mEditerRCV.addItemDecoration(new SpacingItemDecoration());
        editorAdapter.setItemDetailListener(listener);

        downloaderAdapter.setItems(downloaderUsers);
        mDownloaderRCV.setLayoutManager(downloaderLayoutManager);
        mDownloaderRCV.setAdapter(downloaderAdapter);
        mDownloaderRCV.addItemDecoration(new SpacingItemDecoration());
        downloaderAdapter.setItemDetailListener(listener);


        readerAdapter.setItems(this.readerUsers);
        mReaderRCV.setLayoutManager(readerLayoutManager);
        mReaderRCV.setAdapter(readerAdapter);
        mReaderRCV.addItemDecoration(new SpacingItemDecoration());
        readerAdapter.setItemDetailListener(listener);
    }

    /**
     * 启动用户选择器
     */
    private void startUserSelector(int action, String pId) {

        List<UserDTO> users = new ArrayList<>();

        // pId is the see-all view id stored on the tile, so it selects the role. Header, editor
        // and downloader use roles 5, 4 and 3, and the reader section keeps the default 2. An
        // unknown id yields -1 with an empty user list.
        int roleId = Integer.parseInt(pId);
        int roleName = 2;
        switch (roleId) {
            case R.id.tv_see_all_header:
                users = presenter.getFullAccessUsers();
                roleName = 5;
                break;
            case R.id.tv_see_all_editer:
                users = presenter.getEditUsers();
                roleName = 4;
                break;
            case R.id.tv_see_all_downloader:
                users = presenter.getCommentUsers();
                roleName = 3;
                break;
            case R.id.tv_see_all_reader:
                users = presenter.getReadUsers();
                break;
            default:
                roleName = -1;
                break;
        }

        // 119 (the minus icon) opens the remove selector and 118 (the add icon) the add selector; any other action does nothing.
        if (action == 119) {
            trackAction(roleName, true);
            UserListSelectorActivity.startRemoveRoleSelector(this, projectId, users, roleName, (ArrayList) presenter.getRightsInfos());
        } else if (action == 118) {
            trackAction(roleName, false);
            UserListSelectorActivity.startAddRoleSelector(this, projectId, users, roleName, (ArrayList) presenter.getRightsInfos());
        }
    }

    /**
     * Maps role and direction to a tracking point, e.g. removal in role 4 tracks "01232". Roles
     * outside 2 to 5, such as -1, are not tracked.
     */
    private void trackAction(int roleName, Boolean isRemove) {
        String pointId;
        switch (roleName) {
            case 2:
                pointId = isRemove ? "01236" : "01237";
                break;

            case 3:
                pointId = isRemove ? "01234" : "01235";
                break;

            case 4:
                pointId = isRemove ? "01232" : "01233";
                break;

            case 5:
                pointId = isRemove ? "01230" : "01231";
                break;

            default:
                return;
        }

        StatisUtils.track(pointId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || intent == null) return;

        ArrayList<UserDTO> selectedUsers = intent.getParcelableArrayListExtra("parent.selected.users");
        int viewType = intent.getIntExtra("parent.view.type", -1);
        int roleName = intent.getIntExtra("parent.role.name", -1);

        // The selector reports which mode it ran in. 1815 goes to grantRights and 1816 to
        // addRightUsers; any other value, including the -1 default, is dropped.
        switch (viewType) {
            case 1815:
                presenter.grantRights(projectId, resourceId, roleName, selectedUsers);
                break;

            case 1816:
                presenter.addRightUsers(projectId, resourceId, roleName, selectedUsers);
                break;
        }
    }

    /**
     * Number of whole 70 dp columns across the screen width in pixels, rounded down by integer
     * division.
     */
    private int getSpanCount() {
        int weight = DimenUtils.dpToPx(70);
        return (DimenUtils.getScreenWidth() / weight);
    }

    private void openAuthIntro() {
        // Opens the permissions explanation web page in the app's Cordova container, under its own
        // title.
        CordovaAppActivity.start(this
                , new CordovaAppActivity.PageConfig.Builder().setUrl("https://www.company.example/m/#/authIntro")
                        .setTitle("权限说明")
                        .build());
    }

    /**
     * Every see-all label routes here, and the presenter supplies that section's full item list.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.tv_see_all_header:
                toggleSection(headerUsers, presenter.getFullAccessItems(), headerAdapter, view, mTvTipHeader);
                break;
            case R.id.tv_see_all_editer:
                toggleSection(editorUsers, presenter.getEditItems(), editorAdapter, view, mTvTipEditer);
                break;
            case R.id.tv_see_all_downloader:
                toggleSection(downloaderUsers, presenter.getCommentItems(), downloaderAdapter, view, mTvTipDownloader);
                break;
            case R.id.tv_see_all_reader:
                toggleSection(readerUsers, presenter.getReadItems(), readerAdapter, view, mTvTipReader);
                break;
        }
    }

    /**
     * Views that are not TextViews are ignored. If the label reads folder_in, the full list is
     * showing, so the section is trimmed back to two rows and scrolled into view. Otherwise the
     * full list is shown and the label switches to folder_in.
     */
    private void toggleSection(List<BaseVO> users, List<BaseVO> fullUsers, ResourceListAdapter adapter, View seeAllView, TextView tvTip) {
        if (!(seeAllView instanceof TextView)) return;
        TextView tvSeeAll = (TextView) seeAllView;

        if (tvSeeAll.getText().equals(folderInLabel)) {
            expandSection(users, fullUsers, adapter, tvSeeAll, tvTip);
        } else {
            collapseSection(users, fullUsers, adapter, tvSeeAll);
        }
    }

    /**
     * Shows every user plus the action tiles; the count label is not touched here.
     */
    private void collapseSection(List<BaseVO> users, List<BaseVO> fullUsers, ResourceListAdapter adapter, TextView tvSeeAll) {
        users.clear();
        users.addAll(fullUsers);
        tvSeeAll.setText(R.string.folder_in);

        addActionItems(users, tvSeeAll);
        adapter.notifyDataSetChanged();
    }

    /**
     * Setting the label to expand_all before bindRoleSection makes that call apply the two-row
     * limit and re-decide whether see-all is visible.
     */
    private void expandSection(List<BaseVO> users, List<BaseVO> fullUsers, ResourceListAdapter adapter, TextView tvSeeAll, TextView tvTip) {
        tvSeeAll.setText(R.string.expand_all);
        bindRoleSection(users, fullUsers, adapter, tvSeeAll, tvTip);

        if (tvTip == null) return;
        int oAdjust = 0;
        // The header section scrolls to its tip unchanged; the other sections add 270 dp to the
        // tip's y, e.g. 810 px at density 3.
        if (tvTip.getId() == R.id.tv_tip_header) {
            oAdjust = 0;
        } else {
            oAdjust = DimenUtils.dpToPx(270);
        }

        mScrollView.smoothScrollTo((int) tvTip.getX(), (int) tvTip.getY() + oAdjust);
        DebugLog.verboseWithTag("ResRightEditActivity", (int) tvTip.getX() + "\n" + ((int) tvTip.getY() + oAdjust));

    }

    private String getResourceString(@StringRes int folderIn) {
        return getActivity().getResources().getString(folderIn);
    }

    /**
     * Dismisses any loading dialog and the base initial view, then hides the state view while
     * keeping its layout space.
     */
    @Override
    public void showLoadingState() {

        this.dismissLoadingDialog();
        this.showInitialView();
        mBimLoadStateView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    @Override
    public void hideInitialView() {
        // Shows the state view with its first-load indicator.
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showError(String msg) {
        // This message appears as a plain toast from the base class.
        super.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        // This message appears in the state view with a retry button that reruns loadData.
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(msg, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is stopped on every pause and destroyed only in onDestroy.
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
