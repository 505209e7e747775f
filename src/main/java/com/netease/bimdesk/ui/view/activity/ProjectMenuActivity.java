/*
 * Shows a project's menu screen: a header with the project name, notice status, owner and a grid
 * of member avatars, above two swipeable record tabs whose page height is recomputed from the
 * header layout. onCreate binds views, injects the presenter, reads the project id, name and role
 * from the launch intent, and wires the listeners. onStart asks the presenter for project details
 * each time the screen becomes visible. The presenter calls back into onProjectDetailLoaded,
 * setOwnerName and onMembersLoaded, and setOwnerName itself triggers loadMembers. The "more"
 * button and the grid's action cells open confirm dialogs or member-selection screens, and results
 * return through onActivityResult and dialog listeners that share the fields projectDetail,
 * roleCd, ownerName and projectTipShown.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.CommonViewPO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.ProjectMenuActivityComponent;
import com.netease.bimdesk.ui.di2.ProjectMenuComponent;
import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.activity.base.BasePageFragment;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.RecordPagerAdapter;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.DynamicViewPager;
import com.netease.bimdesk.ui.view.widget.ScrollableLayoutView;
import com.netease.bimdesk.ui.view.widget.SpacingItemDecoration;
import com.netease.bimdesk.ui.view.widget.dialog.ArchiveConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.DeleteConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.DialogActionListener;
import com.netease.bimdesk.ui.view.widget.dialog.HideConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.PrjMenuDialog;
import com.netease.bimdesk.ui.view.widget.dialog.PrjPassConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.QuitPrjConfirmDialog;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 项目二级导航
 */
public class ProjectMenuActivity extends BaseActivity implements DynamicViewPager.PageHeightListener {

    /**
     * Each page gets its own height in onPageHeightChanged, and the pager is told the selected
     * page in onPageSelected.
     */
    @BindView(R.id.view_pager)
    DynamicViewPager mViewPager;

    /**
     * Passed to RecordPagerAdapter; on every page change its helper is pointed at the current
     * page's scrollable view.
     */
    @BindView(R.id.scrollable_layout_view)
    ScrollableLayoutView mScrollableLayoutView;

    /**
     * Shows the project notice text, or the "填写" placeholder when the notice is empty or null.
     */
    @BindView(R.id.tv_setting_status)
    TextView mSettingStatus;
    @BindView(R.id.tv_member_num)
    TextView           mMemberNum;
    /**
     * The selected state of the two tabs mirrors the pager position: page 0 selects this tab, any
     * other page selects the project tab.
     */
    @BindView(R.id.tv_tab_filerecord)
    TextView           mTabFileRecord;
    @BindView(R.id.tv_tab_projectrecord)
    TextView           mTabProjectRecord;
    @BindView(R.id.project_notice_view)
    RelativeLayout     mProjectNoticeView;
    @BindView(R.id.ll_project_member)
    LinearLayout       mRvPrjMember;       //项目成员装饰
    @BindView(R.id.layout_menu_header)
    ViewGroup          mLayoutHeader;      //标题栏视图
    @BindView(R.id.layout_menu_navigation)
    ViewGroup mLayoutNav;           //导航栏视图
    @BindView(R.id.layout_project_menu)
    ViewGroup mLayoutRoot;          //整个头部可滑动的视图
    /**
     * Shows the load error message from showLoadError.
     */
    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @BindView(com.chuangji.bimdesktop.R.id.tv_project_name)
    TextView mTvProjectName;        //项目名称

    @BindView(R.id.rv_member_list)
    RecyclerView       mRvMemberList;

    @BindView(R.id.rl_project_tip)
    RelativeLayout mRlPrjTip; //试用项目提示;

    @BindView(R.id.tv_owner_name)
    TextView       mTvOwnerName;
    @BindView(R.id.iv_owner_icon)
    ImageView mIvOwnerIcon;

    /**
     * Created in initTabs; onPageSelected asks it for the current page fragment.
     */
    private RecordPagerAdapter pagerAdapter;

    /**
     * 当前的项目id
     */
    private String projectId;

    /**
     * Starts at 3. initData overwrites it with the intent value (-1 if absent), and
     * bindProjectDetail overwrites it with the role in the detail's member info (-1 if there is
     * none). Roles 1 and 2 may invite, and only role 1 keeps the more button on an archived
     * project.
     */
    private int roleCd = 3;

    /**
     * 项目的名称
     */
    private String projectName;

    /**
     * 项目的详细信息
     */
    private ProjectDetailDTO projectDetail;

    /**
     * Set only through setProjectTipVisible, from the detail's sample-project flag. It switches
     * the invite path in onInviteClick and is one of the conditions in canInviteMembers.
     */
    private boolean projectTipShown = false;

    /**
     * 项目所有者
     */
    private String ownerName;

    /**
     * 开启项目的二级导航页
     *
     * @param context
     * @param projectId   项目的id
     * @param projectName 项目的名称
     */
    public static void start(Context context, String projectId, String projectName, int roleCd) {
        // A null context silently starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProjectMenuActivity.class);
        // These extra keys must match the ones read back in initData.
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("role_cd", roleCd);
        context.startActivity(intent);
    }

    /**
     * Filled by injectComponent; it is null before that call.
     */
    @Inject
    ProjectMenuPresenter projectPresenter;

    @Inject
    GridLayoutManager memberLayoutManager;

    @Inject
    NoticesAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife binds the fields, and
        // injection must finish before initData, which uses the presenter, layout manager and
        // adapter.
        super.onCreate(savedInstanceState);
        setToolbarVisible(true);
        setContentView(R.layout.project_menu_activity);
        ButterKnife.bind(this);
        injectComponent();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads details on every start, so returning from a sub-screen or a dialog refreshes the
        // header.
        projectPresenter.loadProjectDetail(projectId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as the notice screen returning its new text under "prjNotice".
        if(resultCode == RESULT_OK) {
            //项目公告设置结束后返回;
            String notice = data.getStringExtra("prjNotice");
            setSettingStatus(notice);
        }
        /**
         * 选择成员完成后再进行操作
         */
        if (1 == requestCode && data != null) {
            Bundle bundle = data.getBundleExtra("select_result");
            int operateType = bundle.getInt("operate_type");
            UserDTO selectedUser = (UserDTO)bundle.getSerializable("UserDTO");
            handleOperateResult(operateType, selectedUser);
        }
    }

    /**
     * 显示转让项目的Dialog
     */
    private void showTransferDialog(UserDTO selectedUser) {
        // Once the transfer completes, this screen closes with finish() rather than going home.
        showDialogFragment(() -> PrjPassConfirmDialog.newInstance(projectId, selectedUser.getUserId(),
                false, new DialogActionListener(){
                    @Override
                    public void onConfirmed() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                }), "TransferPrjConfirmDialog");
    }

    private void handleOperateResult(int operateType, UserDTO userDTO) {
        // Operation 3 transfers the project and 4 quits it; any other value is ignored.
        switch (operateType) {
            case 3:
                showTransferDialog(userDTO);
                break;
            case 4:
                showQuitDialog(userDTO);
                break;
            default:
                break;
        }
    }

    /**
     * 显示退出项目的Dialog
     */
    private void showQuitDialog(UserDTO userDTO) {
        // The selected user is passed to the quit dialog; on completion the app returns to the
        // home screen.
        showDialogFragment(() -> QuitPrjConfirmDialog.newInstance(projectId, roleCd, userDTO, new DialogActionListener() {
            @Override
            public void onConfirmed() {
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
                goHome();
            }

            @Override
            public void onFailed(int errCode, String msg) {
                dismissLoadingDialog();
                showToast(msg);
            }
        }), "QuitPrjConfirmDialog");
    }

    /**
     * 初始化相关数据
     */
    private void initData() {
        Intent paramIntent = getIntent();
        // With no intent, the fields keep their defaults and projectId stays null.
        if (paramIntent != null) {
            projectId = paramIntent.getStringExtra("project_id");
            projectName = paramIntent.getStringExtra("project_name");
            roleCd = paramIntent.getIntExtra("role_cd", -1);
        }

        initTitleBar();
        initTabs();
        initListeners();
        projectPresenter.onMemberUpdate(projectId);
    }

    private void initListeners() {
        //项目公告
        mProjectNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until the project detail has loaded.
                if (projectDetail != null) {
                    ProjectNoticeActivity.Launcher.start(ProjectMenuActivity.this, projectId, roleCd);
                    StatisUtils.track("01171", (Map) null);
                }
            }
        });
        //项目成员
        mRvPrjMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMemberList();
            }
        });
        mTvProjectName.setText(projectName);

        // The span count is the same value that calcVisibleMemberCount uses, so the number of
        // visible avatars fits one row.
        int columns = calcGridColumns();
        DebugLog.verboseWithTag("ProjectMenuActivity", "当前需显示的列数：" + columns);
        memberLayoutManager.setSpanCount(columns);
        mRvMemberList.setLayoutManager(memberLayoutManager);
        // Only CommonViewPO action cells react: view type 0 invites and type 1 opens member
        // management with mode 2. Member avatars do nothing when clicked.
        memberAdapter.setItemClickListener((item, position) -> {
            if (item instanceof CommonViewPO) {
                switch (((CommonViewPO) item).getViewType()) {
                    case 0://邀请成员
                        onInviteClick();
                        break;
                    case 1://成员管理
                        UnIndexSelectPrjMemberActivity.Companion.start(ProjectMenuActivity.this, projectId,
                                ownerName, projectName, roleCd, 2);
                        return;
                    default:
                        return;
                }
            }
        });
        mRvMemberList.setAdapter(memberAdapter);
        mRvMemberList.addItemDecoration(new SpacingItemDecoration());
    }

    /**
     * 点击邀请成员：显示试用提示时直接邀请，否则选择项目成员
     */
    private void onInviteClick() {
        // For a sample project the invite screen opens directly; otherwise the user first picks
        // from the project's members.
        if (projectTipShown) {
            inviteMember();
        } else {
            //选择项目成员
            IndexSelectPrjMemberActivity.launcher.start(ProjectMenuActivity.this, projectId, ownerName,
                    projectName, roleCd, 1);
        }
    }

    /**
     * 调用邀请成员的方法
     */
    private void inviteMember() {
        // The invite screen needs the detail's short URL, so nothing happens before the detail
        // loads.
        if (projectDetail == null) {
            return;
        }
        InviteMemberActivity.start(ProjectMenuActivity.this, projectId, projectName, projectDetail.getShortUrl());
    }


    /**
     * 开启成员列表
     */
    private void openMemberList() {
        if (projectDetail == null) {
            return;
        }
        // The owner role stays -1 when the detail has no member info.
        int ownerCd = -1;
        if (projectDetail.getMemberInfo() != null) {
            ownerCd = projectDetail.getMemberInfo().getRoleCd();
        }
        Boolean hasEnterprise = !StringUtils.isEmpty(projectDetail.getEnpId());
        PrjMemberActivity.start(ProjectMenuActivity.this, projectId, projectName, projectDetail.getShortUrl(),
                Boolean.valueOf(projectDetail.isArchived()), Boolean.valueOf(projectDetail.isSampleProject()),
                hasEnterprise, ownerName, ownerCd);
        StatisUtils.track("01172", (Map) null);
    }

    private void initTabs() {
        mTabFileRecord.setOnClickListener(new TabClickListener());
        mTabProjectRecord.setOnClickListener(new TabClickListener());

        // The adapter receives the scrollable layout so its pages can work with the collapsing
        // header.
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(), mScrollableLayoutView);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(pageChangeListener);
        // The file tab is marked selected by hand, because selecting the item the pager already
        // shows does not fire onPageSelected.
        mViewPager.setCurrentItem(0);
        mTabFileRecord.setSelected(true);
    }

    private void initTitleBar() {
        setLeftBtnText("返回"); //设置左边标题
        setCenterTitle("项目菜单"); //设置中间标题
        initMoreButton();
    }

    private void initMoreButton() {
        setRightBtnVisible(true);
        setRightBtnText(getResources().getString(R.string.more));
        setRightBtnClickListener(v -> showMoreMenu());
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu() {

        // With no details loaded yet, archived is treated as false.
        final boolean archived = projectDetail != null ? projectDetail.isArchived() : false;

        showDialogFragment(() -> PrjMenuDialog.newInstance(
                projectId, projectName, roleCd, archived, projectTipShown, menuItem -> {
                    // Item 1 opens member selection in mode 3, which returns here as a transfer.
                    // Items 2 to 5 quit, archive, delete or hide the project; anything else is
                    // ignored.
                    switch (menuItem) {
                        case 1:
                            UnIndexSelectPrjMemberActivity.Companion.start(ProjectMenuActivity.this,
                                    projectId, ownerName, projectName, roleCd, 3);
                            break;
                        case 2:
                            showQuitFromMenuDialog();
                            break;
                        case 3:
                            showArchiveDialog();
                            break;
                        case 4:
                            showDeleteDialog();
                            break;
                        case 5:
                            showHideDialog();
                            break;
                        default:
                            break;
                    }
                }), "PrjMenuDialog");
    }

    private void showHideDialog() {
        // super.onCompleted dismisses the loading dialog before navigation, and the hide, delete
        // and quit dialogs follow the same pattern.
        showDialogFragment(() -> HideConfirmDialog.newInstance(projectId, new LoadingDialogCallback() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        goHome();
                    }
                }), "HidePrjConfirmDialog");
    }

    private void showDeleteDialog() {
        showDialogFragment(() -> DeleteConfirmDialog.newInstance(projectId, new LoadingDialogCallback() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        goHome();
                    }
                }), "DeletePrjConfirmDialog");
    }

    private void showArchiveDialog() {
        // Unlike hide and delete, finishing an archive returns home through
        // returnToHomeWithResult.
        showDialogFragment(() -> ArchiveConfirmDialog.newInstance(projectId, new LoadingDialogCallback() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        returnToHomeWithResult();
                    }
                }), "ArchivePrjConfirmDialog");
    }

    private void showQuitFromMenuDialog() {
        // A null user is passed here, unlike the quit flow reached from member selection.
        showDialogFragment(() -> QuitPrjConfirmDialog.newInstance(projectId, roleCd, null, new LoadingDialogCallback() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        goHome();
                    }
                }), "QuitPrjConfirmDialog");
    }

    /**
     * Shared dialog behaviour: a loading dialog appears on confirm and is dismissed on completion
     * or failure, and failures show the message as a toast.
     */
    class LoadingDialogCallback implements DialogActionListener {

        @Override
        public void onConfirmed() {
            showLoadingDialog();
        }

        @Override
        public void onFailed(int errCode, String msg) {
            dismissLoadingDialog();
            showToast(msg);
        }

        @Override
        public void onCompleted() {
            dismissLoadingDialog();
        }
    }

    final void goHome() {
        HomeActivity.start(this);
    }

    public void returnToHomeWithResult() {
        // Opens the home screen at page 17 instead of its default page.
        HomeActivity.startAtPage(this, 17);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the screen is destroyed.
        projectPresenter.onDestroy();
    }

    /**
     * 设置项目的成员数量
     *
     * @param num
     */
    private void setMemberCount(long num) {
        // For example, 12 members shows "12人".
        mMemberNum.setText(num + "人");
    }

    /**
     * 设置项目公告的状态
     */
    private void setSettingStatus(String status) {
        if (!TextUtils.isEmpty(status)) {
            mSettingStatus.setText(status);
        } else {
            mSettingStatus.setText("填写");
        }
    }

    private void setProjectTipVisible(boolean show) {
        projectTipShown = show;
        // Keeps the flag and the trial-tip banner in step, so the tip is visible exactly when the
        // flag is true.
        mRlPrjTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // The current page may be null or may have no scrollable view; in that case the header
            // keeps scrolling with the previous target.
            BasePageFragment page = (BasePageFragment) pagerAdapter.getCurrentPage();
            if (page != null && page.getScrollableView() != null) {
                mScrollableLayoutView.getHelper().setScrollableView(page.getScrollableView());
            }

            if (position == 0) {
                mTabFileRecord.setSelected(true);
                mTabProjectRecord.setSelected(false);
            } else {
                mTabFileRecord.setSelected(false);
                mTabProjectRecord.setSelected(true);
            }
            // Tells the dynamic pager which page is current so it can apply that page's height.
            mViewPager.setCurrentPage(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            //Do nothing
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            //Do nothing
        }
    };

    @Override
    public void onPageHeightChanged(int position, int param) {
        // Param 0 subtracts both the header and the tab bar from the root height; any other value
        // subtracts only the tab bar. For example, with root 1200, header 200 and tabs 100, the
        // page gets 900 or 1100.
        int currentPageHeight = 0;
        if (param == 0) {
            int headerHeight = mLayoutHeader.getMeasuredHeight();  //标题栏的高度
            int navigationHeight = mLayoutNav.getMeasuredHeight(); //Tab栏的高度
            int viewPagerHeight = mLayoutRoot.getMeasuredHeight() - headerHeight - navigationHeight; //Scroll View总的高度
            currentPageHeight = viewPagerHeight;
        } else {
            int navigationHeight = mLayoutNav.getMeasuredHeight();
            int viewPagerHeight = mLayoutRoot.getMeasuredHeight() - navigationHeight;
            currentPageHeight = viewPagerHeight;
        }
        mViewPager.setPageHeight(position, currentPageHeight);
    }

    /**
     * 将项目相关信息绑定至本地
     */
    private void bindProjectDetail(ProjectDetailDTO projectDetailDTO) {
        // Assigned even when null, so a failed load clears the previous detail.
        projectDetail = projectDetailDTO;
        if (projectDetailDTO != null) {
            // The loaded detail replaces the id, name and role that came from the intent.
            this.projectId = projectDetailDTO.getPrjId();
            this.projectName = projectDetailDTO.getPrjTitle();
            this.roleCd = projectDetailDTO.getMemberInfo() != null ? projectDetailDTO.getMemberInfo().getRoleCd() : -1;
            refreshTransferVisibility(); //判断是否需要隐藏更多按钮
        }
    }

    private void refreshTransferVisibility() {
        if (projectDetail == null) {
            return;
        }
        // Hides the more button for archived projects unless the role is 1. Nothing in this screen
        // shows it again.
        if (projectDetail.isArchived() && roleCd != 1) {
            setRightBtnVisible(false);
        }
    }

    public void onProjectDetailLoaded(ProjectDetailDTO projectDetailDTO) {
        bindProjectDetail(projectDetailDTO);
        // When no detail arrived, the enterprise lookup is still made, with a null id.
        projectPresenter.loadEnterpriseInfo(projectDetailDTO != null ? projectDetailDTO.getEnpId() : null);
        setProjectTipVisible(projectDetailDTO != null ? projectDetailDTO.isSampleProject() : false);
        setSettingStatus(projectDetailDTO != null ? projectDetailDTO.getPrjNotice() : null);
    }

    public void setOwnerName(String name) {
        // A non-empty name is stored and shown without the icon. An empty one leaves ownerName
        // unchanged and falls back to the author's real name, if the detail has one.
        if (!TextUtils.isEmpty(name)) {
            ownerName = name;
            mIvOwnerIcon.setVisibility(View.GONE);
            mTvOwnerName.setText(name);
        } else {
            mIvOwnerIcon.setVisibility(View.VISIBLE);
            if (projectDetail != null && projectDetail.getAuthor() != null) {
                String trueName = projectDetail.getAuthor().getTrueName();
                mTvOwnerName.setText(trueName != null ? trueName : "");
            }
        }
        // Members load only after the owner is known, because canInviteMembers reads ownerName
        // when the grid is built.
        projectPresenter.loadMembers(projectId);
    }

    public void onMembersLoaded(List<UserDTO> users) {
        // An empty or null list leaves both the grid and the count unchanged.
        if (!CollectionUtils.isEmpty(users)) {
            setMemberCount(users.size());
            int validIndex = calcVisibleMemberCount(users.size());
            if (validIndex < 0) {
                // A negative index from calcVisibleMemberCount means every member fits, so the
                // whole list is shown.
                memberAdapter.setViewModels(users, true);
            } else {
                memberAdapter.setViewModels(users.subList(0, validIndex), true);
            }
            // The two action cells go after the avatars, and their view types 0 and 1 match the
            // click handler.
            if (canInviteMembers()) {
                memberAdapter.addViewModel(new CommonViewPO(0));
                memberAdapter.addViewModel(new CommonViewPO(1));
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    private boolean canInviteMembers() {
        // An archived project never allows inviting, whatever the role.
        if (projectDetail != null && projectDetail.isArchived()) {
            return false;
        }
        return (roleCd == 1 || roleCd == 2)
                && (!TextUtils.isEmpty(ownerName) || projectTipShown);
    }

    /**
     * 根据数量和列数判断应该显示多少头像数量
     *
     * @param memberCount 成员数量
     * @return -1 所有全部显示，其余显示一定的数量
     */
    private int calcVisibleMemberCount(int memberCount) {
        // With 7 columns: 10 members with invite allowed gives 5, and 10 without gives 7. With 6
        // members, invite allowed gives 5 and otherwise -1; with 4 members the result is -1.
        int columns = calcGridColumns();
        if (memberCount > columns) {   //成员数量多于格子
            if (canInviteMembers()) { //显示邀请、管理
                return columns - 2;
            }
        } else { //成员数少于格子
            if (memberCount > columns - 2) {
                if (canInviteMembers()) {
                    return columns - 2;
                }
            }
            return -1; //显示所有
        }
        return columns;
    }

    /**
     * 计算应该显示的列数
     *
     * @return
     */
    private int calcGridColumns() {
        // If dp2px(47) is 141 and dp2px(3) is 9 on a 1080-pixel screen, the usable width is 1062
        // and integer division gives 7 columns.
        int itemWidth = DimenUtils.dp2px(47);   //成员item占用的长度为47dp
        int availableWidth = DimenUtils.getScreenWidth() - DimenUtils.dp2px(3) * 2; // 屏幕宽度抛去左右两边间隔占用的长度
        return availableWidth / itemWidth;
    }

    /**
     * Hides the more button so no project action can start without loaded data.
     */
    public void showLoadError(String msg) {
        setRightBtnVisible(false);
        mBimLoadStateView.showInitEmpty(msg);
    }

    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any clicked view other than the file tab selects page 1.
            if (v.getId() == R.id.tv_tab_filerecord) { //文件动态
                mViewPager.setCurrentItem(0);
            } else { //项目圈
                mViewPager.setCurrentItem(1);
            }
        }
    }

    private void injectComponent() {

        // Builds the component from the app component and a module wrapping this activity, then
        // fills the @Inject fields.
        ProjectMenuComponent.builder().appComponent(getAppComponent()).projectMenuActivityModule(
                new ProjectMenuActivityComponent.ProjectMenuActivityModule(this))
                .build().inject(this);
    }
}
