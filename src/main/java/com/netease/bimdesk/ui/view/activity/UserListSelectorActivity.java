/*
 * Lets the user pick project members in one of three modes, chosen by a view-type code in the
 * intent: 1814 picks people to remind, 1815 adds a role and 1816 removes one. The static starters
 * pack the project id, the mode, the preselected users and, for the role modes, a role id and a
 * role list into the intent. onCreate reads these, builds the user-to-role map, injects the
 * presenter and adapter, and wires up the list. Member lists arrive through showUserList, which
 * filters them before display. CloudApiStatusEvent status codes drive the confirm button, and
 * showUserList posts the first one. Confirming returns the adapter's selection as an activity
 * result, or by launching UnityPlayerActivity when no caller awaits a result.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.message.CloudApiStatusEvent;
import com.netease.bimdesk.message.LogoutEvent;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.UserListSelectorActivityComponent;
import com.netease.bimdesk.ui.di2.UserListSelectorComponent;
import com.netease.bimdesk.ui.presenter.MemberListPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.MentionAdapter;
import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;
import com.netease.bimdesk.ui.view.widget.AddRoleContainAdminConfirmMenu;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.RemoveRoleContainSelfConfirmMenu;
import com.netease.bimdesk.ui.view.widget.indexer.FastScrollRecyclerView;
import com.netease.bimdesk.ui.view.widget.indexer.SectionIndexDecoration;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目成员选择器，包含三种模式：
 *
 * <ul>
 * <li>@选择器模式</li>
 * <li>添加角色</li>
 * <li>移除角色</li>
 * </ul>
 */
public class UserListSelectorActivity
        extends BaseActivity
        implements UserSearchView, AddRoleContainAdminConfirmMenu.ConfirmListener, RemoveRoleContainSelfConfirmMenu.RemoveRoleConfirmListener {

    /**
     * Opens the selector in reminder mode (1814); no role extras are written, because
     * launchSelector adds them only for codes above 1814.
     */
    public static void startSelector(Activity fa, String projectId,
            List<UserDTO> selectedList) {
        launchSelector(fa, projectId, selectedList, 1814);
    }

    /**
     * Opens add-role mode (1815). roleName is the role id that buildTitle looks up in roleNames,
     * and roleList supplies each member's current role and the owner to hide.
     */
    public static void startAddRoleSelector(Activity fa, String projectId,
            List<UserDTO> selectedList, int roleName, ArrayList<RightsInfoWrapperDTO> roleList) {
        launchSelector(fa, projectId, selectedList, 1815, Integer.valueOf(roleName), roleList);
    }

    /**
     * Works like startAddRoleSelector but in remove mode (1816), where only users in selectedList
     * can appear in the list.
     */
    public static void startRemoveRoleSelector(Activity fa, String projectId,
            List<UserDTO> selectedList, int roleName, ArrayList<RightsInfoWrapperDTO> roleList) {
        launchSelector(fa, projectId, selectedList, 1816, Integer.valueOf(roleName), roleList);
    }

    /**
     * Whenever viewType is 1815 or 1816, vArgs must hold an Integer role id followed by an
     * ArrayList role list, or the index or the casts fail. selectedList must be an ArrayList at
     * runtime for the parcelable-list cast to succeed. The result comes back under request code 1.
     */
    private static void launchSelector(Activity fa, String projectId,
            List<UserDTO> selectedList, int viewType, Object... vArgs) {
        Intent intent = new Intent(fa, UserListSelectorActivity.class);
        intent.putExtra("prj.id", projectId);
        intent.putExtra("parent.view.type", viewType);
        // Only the two role modes have codes above 1814, so reminder mode writes no role extras
        // and readIntentArgs later reads -1 and null for them.
        if (viewType > 1814) {
            intent.putExtra("parent.role.name", (Integer) vArgs[0]);
            intent.putExtra("parent.role.src.db", (ArrayList<?>) vArgs[1]);
        }
        intent.putParcelableArrayListExtra("parent.init.users",
                (ArrayList<UserDTO>) selectedList);
        fa.startActivityForResult(intent, 1);
        // This slide-in animation pairs with the slide-out applied in the overridden finish.
        fa.overridePendingTransition(R.anim.activity_slide_bottom_in,
                R.anim.fragment_fade_out);
    }

    private static final String TAG = "AtSelector/Act";
    /**
     * Maps role id to the label used in the add and remove titles; for example, role 4 in add mode
     * gives the title 添加编辑者.
     */
    private static final Map<Integer, String> roleNames = new HashMap<Integer, String>() {{
        put(5, "负责人");
        put(3, "下载者");
        put(4, "编辑者");
        put(2, "只读者");
    }};

    @Inject
    DialogView presenter;
    @Inject
    MentionAdapter adapter;
    /**
     * Role list from the intent, present only in the role modes; each entry pairs a user with a
     * role and feeds initRoleMapping.
     */
    List<RightsInfoWrapperDTO> roleSourceList;
    UserListSelectorActivityComponent component;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    DividerItemDecoration dividerDecoration;
    @Inject
    BitmapDrawable dividerDrawable;
    @Inject
    SectionIndexDecoration indexerDecoration;
    @Inject
    RecyclerView.ItemAnimator itemAnimator;
    @Inject
    in.srain.cube.views.ptr.PtrHandler ptrHandler;

    @BindView(R.id.rcv_at_reminders)
    FastScrollRecyclerView mRcvUsers;
    @BindView(R.id.ptr)
    PullToRefresh mVgPtr;
    @BindView(R.id.v_state)
    BimLoadStateView mBimLoadStateView;

    private String projectId;
    /**
     * Users preselected by the caller. In remove mode they also decide which members may be
     * listed, so filterUsers needs this to be non-null there.
     */
    private List<UserDTO> initialUsers;
    private int viewType;
    private int roleName;
    /**
     * 负责人的用户ID，不出现在列表中
     */
    private String excludedUserId;
    /**
     * User id to role id, built from roleSourceList and copied onto the loaded users in
     * filterUsers.
     */
    private Map<String, Integer> userRoleMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With an empty project id, finish() only schedules closing, so the rest of onCreate still
        // runs. The mode and role map are filled before any of the setup below reads them.
        readIntentArgs();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.at_reminder_selector_activity);
        ButterKnife.bind(this);
        initComponent();

        setupRecyclerView();
    }

    private void readIntentArgs() {
        Intent intent = getIntent();

        projectId = intent.getStringExtra("prj.id");
        viewType = intent.getIntExtra("parent.view.type", -1);
        roleName = intent.getIntExtra("parent.role.name", -1);

        if (StringUtils.isEmpty(projectId)) {
            showError("页面初始化错误: 项目ID不能为空");
            finish();
            return;
        }

        initialUsers = intent.getParcelableArrayListExtra(
                "parent.init.users");
        //noinspection unchecked
        roleSourceList = (ArrayList<RightsInfoWrapperDTO>) intent.getSerializableExtra(
                "parent.role.src.db");
        // Reminder mode carries no role list, so userRoleMap stays empty and excludedUserId stays
        // null, and filterUsers has nothing to apply.
        if (roleSourceList != null)
            initRoleMapping();

        DebugLog.verboseWithTag(TAG, "#mInitSelection: " + initialUsers);
    }

    /**
     * Every entry needs a non-null user and role. A user id seen twice keeps the later role, and
     * if several owners appear the last one becomes excludedUserId. Example: entries (A, owner,
     * role 5) and (B, role 3) give the map {A:5, B:3} and excludedUserId A.
     */
    private void initRoleMapping() {
        DebugLog.verboseWithTag(TAG, "#setupUserRoleMapping: " + roleSourceList);

        for (RightsInfoWrapperDTO dto : roleSourceList) {
            UserDTO userDTO = dto.getUser();
            if (userDTO.isOwner()) {
                // record to filter completely
                excludedUserId = userDTO.getUserId();
            }
            userRoleMap.put(userDTO.getUserId(), dto.getRole().getRoleId());
        }
    }

    /**
     * Hands back the view-type code read from the intent, for example 1815 in add mode.
     */
    @Override
    public int getUserCount() {
        return viewType;
    }

    /**
     * Injection runs after ButterKnife binding and before setupRecyclerView, which uses the
     * injected adapter, layout manager and decorations.
     */
    private void initComponent() {
        component = UserListSelectorComponent.builder().
                appModule(getAppComponent()).
                viewModule(new UserListSelectorActivityComponent.UserListSelectorActivityModule(this)).
                build();
        component.inject(this);
    }

    private void setupRecyclerView() {
        setupToolbar();
        mRcvUsers.setLayoutManager(layoutManager);
        mRcvUsers.setHasFixedSize(true);
        // In remove mode, filterUsers later replaces this initial selection with an empty one.
        adapter.setSelectedUsers(initialUsers);
        // Only add mode tells the adapter which role is being granted.
        if (isAddMode())
            adapter.setCurrentRole(roleName);

        // RecyclerView draws decorations in the order they are added, so the section index draws
        // before the divider.
        mRcvUsers.addItemDecoration(indexerDecoration);
        mRcvUsers.addItemDecoration(dividerDecoration);
        mRcvUsers.setItemAnimator(itemAnimator);

        mRcvUsers.setAdapter(adapter);
        presenter.hideDialog();
        mVgPtr.setPtrHandler(ptrHandler);
    }

    private void setupToolbar() {
        setCenterTitle(buildTitle());
        setLeftBtnText(getString(R.string.cancel));
        setRightBtnText(getConfirmLabel());
        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
    }

    /**
     * Title for each mode; for example, add mode with role 2 gives 添加只读者. Any other code falls
     * back to the placeholder ABC, matching getConfirmLabel.
     */
    private String buildTitle() {
        switch (viewType) {
            case 1814:
                return "选择提醒人";
            case 1815:
                return "添加" + roleNames.get(roleName);
            case 1816:
                return "删除" + roleNames.get(roleName);
        }
        return "ABC";
    }

    /**
     * Edits the list in place in three passes. First it copies roles from userRoleMap. Then, in
     * remove mode, it drops anyone not in initialUsers (List.contains, so UserDTO.equals decides)
     * and clears the selection. Last, it drops the first user whose id matches excludedUserId.
     * Example in add mode with map {A:5, B:3}, owner A and items [A, B, C]: B gets role 3 and A is
     * removed, leaving [B, C].
     */
    private void filterUsers(List<UserDTO> items) {
        for (UserDTO dto : items) {
            if (userRoleMap.containsKey(dto.getUserId())) {
                dto.setRoldId(userRoleMap.get(dto.getUserId()));
            }
        }
        // in remove mode keep only the initially selected users
        if (isRemoveMode()) {
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<UserDTO> itr = items.iterator();
            while (itr.hasNext()) {
                if (!initialUsers.contains(itr.next())) {
                    itr.remove();
                }
            }
            // nothing selected
            adapter.setSelectedUsers(Collections.<UserDTO>emptyList());
        }
        // if owner potentially included, remove from the user list
        if (!StringUtils.isEmpty(excludedUserId)) {
            for (Iterator<UserDTO> itr = items.iterator(); itr.hasNext(); ) {
                UserDTO userDTO = itr.next();

                // remove it to make sure owner can not be add/remove
                if (userDTO.getUserId().equals(excludedUserId)) {
                    itr.remove();
                    // Only the first matching entry is removed; any later entry with the same id
                    // stays.
                    break;
                }
            }
        }
    }

    @Override
    public void showUserList(List<UserDTO> users) {
        // Filtering runs before the adapter receives the list, so rows bind with roles already set
        // and without the owner's first entry.
        filterUsers(users);

        mVgPtr.setVisibility(View.VISIBLE);
        mBimLoadStateView.setVisibility(View.GONE);
        adapter.setUsers(users);

        // onSelectionChanged subscribes to this event type, so this seeds the confirm button. Role
        // modes and a missing initial list post 0, which disables it. Reminder mode posts the
        // preselected count, so 2 users give the label 完成 (2).
        EventBusUtil.post(CloudApiEventFactory.createStatusEvent(isAddMode() || isRemoveMode() || initialUsers == null ? 0 : initialUsers.size()));
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideUserList() {
        mBimLoadStateView.showInitEmpty("暂无项目成员");
    }

    /**
     * Retry from the error view lands here; it makes the same presenter.hideDialog() call that
     * setupRecyclerView makes after attaching the adapter.
     */
    protected void reloadUsers() {
        presenter.hideDialog();
    }

    public void showMaxSelectionHint() {
        showError("最多可选择100人");
    }

    /**
     * Swaps the list for the loading spinner; showUserList reverses both visibility changes.
     */
    @Override
    public void hideInitialView() {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
        mVgPtr.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingState() {
        mBimLoadStateView.setVisibility(View.GONE);
    }

    /**
     * Plain toast; showToast below builds the error state on top of it.
     */
    @Override
    public void showError(String content) {
        super.showToast(content);
    }

    /**
     * Treats the message as a load failure: it toasts through showError, disables confirm, and
     * shows the error with a retry that calls reloadUsers.
     */
    @Override
    public void showToast(String content) {
        showError(content);
        disableConfirmButton();
        mBimLoadStateView.showLoadErrorWithRetry(content,
                new BimLoadStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        reloadUsers();
                    }
                });
    }

    /**
     * Ends the pull-to-refresh animation.
     */
    @Override
    public void showLoadingState() {
        mVgPtr.refreshComplete();
    }

    /**
     * Supplies the project id through UserSearchView's keyword accessor.
     */
    @Override
    public String getSearchKeyword() {
        return projectId;
    }

    /**
     * Each LogoutEvent delivered on the main thread shows the 100-person limit toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaxSelectionHint(LogoutEvent evt) {
        showMaxSelectionHint();
    }

    /**
     * Status code 0 disables confirm. Any other value enables it and is shown as a count beside
     * the mode label; for example, 3 in add mode gives 添加 (3).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(CloudApiStatusEvent evt) {
        int s = evt.getStatusCode();
        if (s == 0) {
            disableConfirmButton();
        } else {
            rightBtn.setAlpha(1.0f);
            rightBtn.setEnabled(true);
            rightBtn.setTextColor(Color.parseColor("#fa3e7d"));
            setRightBtnText(String.format("%s (%s)", getConfirmLabel(), s));
        }
    }

    /**
     * Resets the button to the plain mode label at half opacity, undoing the count and colour that
     * onSelectionChanged sets.
     */
    private void disableConfirmButton() {
        String s = getConfirmLabel();
        rightBtn.setAlpha(0.5f);
        rightBtn.setEnabled(false);
        rightBtn.setTextColor(Color.parseColor("#7d7f85"));
        setRightBtnText(s);
    }

    private String getConfirmLabel() {
        switch (viewType) {
            case 1814:
                return "完成";
            case 1815:
                return "添加";
            case 1816:
                return "删除";
            default:
                return "ABC";
        }
    }

    /**
     * Role changes need a network connection; reminder picks do not. A confirm menu appears when
     * the current user is selected in remove mode, or selected with role 5 in add mode, and its
     * callback (onRemoveConfirm or onConfirm) finishes. Otherwise the selection is returned at
     * once.
     */
    private void onConfirmClick() {
        if ((isAddMode() || isRemoveMode()) && !NetworkUtils.isNetworkConnected()) {
            showError("网络连接失败，请重试");
        } else {
            if (isRemoveMode() && isSelfSelected()) {
                new RemoveRoleContainSelfConfirmMenu(getHostContext(), this).
                        showWithDimming(this, getWindow().getDecorView());
            } else if (isAddMode() && isSelfAdmin()) {
                new AddRoleContainAdminConfirmMenu(getHostContext(), this).
                        showWithDimming(this, getWindow().getDecorView());
            } else {
                finishWithSelection();
            }
        }
    }

    /**
     * True only when the current user is selected and carries role id 5, which roleNames labels
     * 负责人. That role comes from filterUsers copying userRoleMap, and the check iterates over a
     * copy of the adapter's selection.
     */
    private boolean isSelfAdmin() {
        String myUserId = AppInfo.getInstance().getUserId();
        ArrayList<UserDTO> watchList = new ArrayList<>(adapter.getSelectedUsers());

        for (UserDTO dto : watchList)
            if (dto.getUserId().equals(myUserId) && dto.getRoldId() == 5)
                return true;

        return false;
    }

    /**
     * Matches the current user's id against a copy of the selection, whatever the role.
     */
    private boolean isSelfSelected() {
        String myUserId = AppInfo.getInstance().getUserId();
        ArrayList<UserDTO> watchList = new ArrayList<>(adapter.getSelectedUsers());

        for (UserDTO dto : watchList)
            if (dto.getUserId().equals(myUserId))
                return true;

        return false;
    }

    @Override
    public void onConfirm() {
        finishWithSelection();
    }

    @Override
    public void onRemoveConfirm() {
        finishWithSelection();
    }

    /**
     * The adapter's selection must be an ArrayList for the cast below. The result carries the
     * selection together with the mode and the role id.
     */
    private void finishWithSelection() {
        List<UserDTO> selectedUsers = adapter.getSelectedUsers();
        ComponentName cmpCall = getCallingActivity();
        DebugLog.debugWithTag(TAG, "callingActivity: " + cmpCall);

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(
                "parent.selected.users",
                (ArrayList<UserDTO>) selectedUsers);
        intent.putExtra("parent.view.type", viewType);
        intent.putExtra("parent.role.name", roleName);

        // For Unity3D
        if (null == cmpCall) {
            // getCallingActivity is null when this activity was started without a result request,
            // so the extras travel forward in a new intent instead of being set as a result.
            intent.setComponent(new ComponentName(this, UnityPlayerActivity.class));
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Every call to finish, including the early one in readIntentArgs, plays the fade-in and
     * slide-out pair that reverses the launch animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fragment_fade_in,
                R.anim.activity_slide_bottom_out);
    }

    /**
     * The cast requires the injected DialogView to be a MemberListPresenter; otherwise destroying
     * the activity throws ClassCastException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MemberListPresenter) presenter).onDestroy();
    }

    private boolean isAddMode() {
        return viewType == 1815;
    }

    private boolean isRemoveMode() {
        return viewType == 1816;
    }
}
