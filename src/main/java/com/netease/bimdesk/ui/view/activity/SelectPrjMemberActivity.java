/*
 * Abstract screen that loads a list of users, lets a subclass show and select them, and then adds,
 * removes or returns the selection, based on an integer mode taken from the launching Intent.
 * onCreate runs readIntent, which fills prjId, enterpriseName, prjName, filterType and mode.
 * reloadData asks the presenter for enterprise or project members according to mode, and the
 * presenter's showUserList callback passes the full or filtered list to the subclass's
 * showMembers. The subclass fills the shared list returned by getMembers and calls
 * updateConfirmButton; the toolbar confirm listener then acts on that list by mode. mPresenter and
 * loadStateView are public fields that must be assigned before loading or any state callback,
 * since they are used without null checks.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.UserListView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 选择项目成员，添加项目成员 or 移除项目成员
 */
public abstract class SelectPrjMemberActivity extends BaseActivity implements UserListView {
    /**
     * Lazily created id-to-View cache used only by getCachedView.
     */
    private HashMap _$_findViewCache;

    /**
     * Receives either the presenter's whole list (mode 1) or a filtered copy (modes 2 to 4).
     */
    public abstract void showMembers(List<? extends UserDTO> members);

    /**
     * Intent extra keys, readable by callers through the Companion getters so the launching Intent
     * uses the same names that readIntent reads.
     */
    private static final String prjIdKey = "PRJID";
    private static final String enterpriseNameKey = "ENTERPRISE_NAME";
    private static final String currentUserPrjRoleCdKey = "currentUserPrjRoleCd";
    private static final String prjNameKey = "prjName";

    public static final SelectPrjMemberActivity.Companion Companion = new SelectPrjMemberActivity.Companion();

    public static final class Companion {
        public final String getPrjIdKey() {
            return prjIdKey;
        }

        public final String getEnterpriseNameKey() {
            return enterpriseNameKey;
        }

        public final String getCurrentUserPrjRoleCdKey() {
            return currentUserPrjRoleCdKey;
        }

        public final String getPrjNameKey() {
            return prjNameKey;
        }

        private Companion() {
        }
    }

    /**
     * Equals 1, the first case in every mode switch, and is the fallback when the Intent carries
     * no mode. Modes 2, 3 and 4 are plain literals in the switches.
     */
    public static final int OPERATE_ADD = 0x1;


    /**
     * Used to read the incoming mode and, in the result bundle of modes 3 and 4, to record which
     * of the two produced the pick.
     */
    public static final String operateTypeKey = "operate_type";
    public static final String userDtoKey = "UserDTO";
    /**
     * The result Intent stores the whole result Bundle under this single key.
     */
    public static final String selectResultKey = "select_result";

    @Override
    public void showToast(String info) {
        UserListView.UserListViewDefaults.defaultShowToast(this, info);
    }

    /**
     * These three methods forward to the UserListView default helpers with this activity as the
     * view.
     */
    public void hideEmpty() {
        UserListView.UserListViewDefaults.defaultHideEmpty(this);
    }

    public void showContent() {
        UserListView.UserListViewDefaults.defaultShowInitial(this);
    }

    public void hideError() {
        UserListView.UserListViewDefaults.defaultShowErrorView(this);
    }

    /**
     * The next four overrides are deliberate no-ops for this screen.
     */
    @Override
    public void hideLoadingState() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showInfo(String info) {
    }

    @Override
    public void resetView() {
    }

    /**
     * Used without a null check by reloadData, onPause, onDestroy, showUserEmpty and the confirm
     * listener.
     */
    public SelectPrjMemberPresenter mPresenter;
    public final SelectPrjMemberPresenter getPresenter() {
        return this.mPresenter;
    }



    /**
     * Every state callback calls setVisibility on this view directly, so it must be set through
     * setLoadStateView first.
     */
    public BimLoadStateView loadStateView;
    public final void setLoadStateView(BimLoadStateView loadStateView) {
        this.loadStateView = loadStateView;
    }

    /**
     * getMembers returns this same list object rather than a copy, so the subclass's edits are
     * what the confirm listener and updateConfirmButton read.
     */
    private List<UserDTO> members = new ArrayList<>();
    public final List<UserDTO> getMembers() {
        return members;
    }


    protected String prjId;
    protected final String getPrjId() {
        return this.prjId;
    }


    private String enterpriseName;
    protected final String getEnterpriseName() {
        return this.enterpriseName;
    }

    private String prjName;

    /**
     * Role code of the current user, -1 when absent. Only 1 and 2 select a filter in
     * filterRemovable.
     */
    private int filterType = -1;
    private int mode = OPERATE_ADD;
    protected final int getMode() {
        return this.mode;
    }

    /**
     * A progress dialog is shown before each presenter call, so the presenter's reply is expected
     * to close it.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            switch (SelectPrjMemberActivity.this.getMode()) {
                // Add mode sends the selected UserDTO objects unchanged.
                case 1:
                    SelectPrjMemberActivity.this.showProgressDialog();
                    SelectPrjMemberActivity.this.getPresenter()
                            .addMembers(SelectPrjMemberActivity.this.getPrjId(), SelectPrjMemberActivity.this.getMembers());
                    break;
                // Remove mode sends ids only; for example, two selected users become a list of
                // their two user ids.
                case 2: {
                    SelectPrjMemberActivity.this.showProgressDialog();
                    List<UserDTO> selected = SelectPrjMemberActivity.this.getMembers();
                    List<String> userIds = new ArrayList<>(selected.size());
                    for (UserDTO member : selected) {
                        userIds.add(member.getUserId());
                    }
                    SelectPrjMemberActivity.this.getPresenter()
                            .removeMembers(SelectPrjMemberActivity.this.getPrjId(), userIds);
                    return;
                }
                // Hand-over modes return only the first selected user in a Bundle with result code
                // 0, then close. With nothing selected, the tap does nothing.
                case 3:
                case 4:
                    if (!SelectPrjMemberActivity.this.getMembers().isEmpty()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt(operateTypeKey, SelectPrjMemberActivity.this.getMode());
                        bundle.putSerializable(userDtoKey,
                                (Serializable) SelectPrjMemberActivity.this.getMembers().get(0));
                        intent.putExtra(selectResultKey, bundle);
                        SelectPrjMemberActivity.this.setResult(0, intent);
                        SelectPrjMemberActivity.this.finish();
                        return;
                    }
                    break;
                default:
                    return;
            }
        }
    };

    /**
     * Only the Intent is read here. Layout, presenter, toolbar and first load are left to the
     * subclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readIntent();
    }

    /**
     * Modes 3 and 4 request the same project list as mode 2 and differ only in how showUserList
     * filters it. Any other mode requests nothing.
     */
    public final void reloadData() {
        switch(this.mode) {
            case 1:
                this.mPresenter.loadEnterpriseMembers(this.prjId);
                break;
            case 2:
                this.mPresenter.loadProjectMembers(true, this.prjId);
                break;
            case 3:
            case 4:
                this.mPresenter.loadProjectMembers(true, this.prjId);
                break;
        }

    }

    /**
     * The presenter is told to stop when the screen pauses, not when it stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mPresenter.onDestroy();
    }

    /**
     * Makes the state view visible (0 is View.VISIBLE) and shows its initial loading state.
     */
    @Override
    public void hideInitialView() {
        this.loadStateView.setVisibility(0);
        this.loadStateView.showInitLoading();
    }

    /**
     * Also disables confirm, so no stale selection can be submitted over an empty list.
     */
    @Override
    public void showEmpty(String info) {
        this.loadStateView.setVisibility(0);
        this.loadStateView.showInitEmpty(info);
        this.disableConfirm();
    }

    public void showProgressDialog() {
        super.showLoadingDialog();
    }

    /**
     * Retry calls reloadData, which repeats the request for the current mode.
     */
    @Override
    public void showError(String errorInfo) {
        this.loadStateView.setVisibility(0);
        this.loadStateView.showLoadErrorWithRetry(errorInfo, (BimLoadStateView.RetryListener)(new BimLoadStateView.RetryListener() {
            @Override
            public final void onRetry() {
                SelectPrjMemberActivity.this.reloadData();
            }
        }));
    }

    /**
     * After showInitialView, the state view is hidden with 4 (View.INVISIBLE), which keeps its
     * layout space.
     */
    @Override
    public void showLoadingState() {
        showInitialView();
        this.loadStateView.setVisibility(4);
    }

    /**
     * No users left: the presenter publishes a project event for prjId, and the screen closes.
     */
    @Override
    public void showUserEmpty() {
        this.mPresenter.publishProjectEvent(this.prjId);
        showInitialView();
        finish();
    }

    /**
     * Missing extras leave the strings null, filterType -1 and mode OPERATE_ADD. A null Intent
     * keeps the field defaults.
     */
    private final void readIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            this.prjId = intent.getStringExtra(Companion.getPrjIdKey());
            this.enterpriseName = intent.getStringExtra(Companion.getEnterpriseNameKey());
            this.prjName = intent.getStringExtra(Companion.getPrjNameKey());
            this.filterType = intent.getIntExtra(Companion.getCurrentUserPrjRoleCdKey(), -1);
            this.mode = intent.getIntExtra(operateTypeKey, OPERATE_ADD);
        }

    }

    /**
     * Must run after readIntent, because the title depends on mode. Confirm starts disabled until
     * something is selected.
     */
    protected final void setupToolbar() {
        switch(this.mode) {
            case 1:
                this.setCenterTitle((CharSequence)"添加成员至项目");
                break;
            case 2:
                this.setCenterTitle((CharSequence)"移除本项目成员");
                break;
            case 3:
            case 4:
                this.setCenterTitle((CharSequence)"选择移交给");
        }

        this.setLeftBtnText(this.getString(R.string.cancel));
        this.setRightBtnVisible(true);
        this.setRightBtnClickListener(confirmClickListener);
        this.setRightBtnText("完成");
        this.disableConfirm();
    }

    /**
     * Call after every change to the members list so that the button state and count stay current.
     */
    protected final void updateConfirmButton() {
        if (this.members.size() > 0) {
            this.enableConfirm();
        } else {
            this.disableConfirm();
        }

    }

    /**
     * Greys and disables the button and resets its label to the plain text with no count.
     */
    protected final void disableConfirm() {
        TextView rightButton = this.rightBtn;
        rightButton.setAlpha(0.5F);
        rightButton = this.rightBtn;
        rightButton.setEnabled(false);
        this.rightBtn.setTextColor(Color.parseColor("#7d7f85"));
        this.setRightBtnText("完成");
    }

    /**
     * The label carries the selection size; for example, three selected users give "完成 (3)".
     */
    protected final void enableConfirm() {
        TextView rightButton = this.rightBtn;
        rightButton.setAlpha(1.0F);
        rightButton = this.rightBtn;
        rightButton.setEnabled(true);
        this.rightBtn.setTextColor(Color.parseColor("#fa3e7d"));
        Object[] args = new Object[]{"完成", this.members.size()};
        String text = String.format("%s (%s)", Arrays.copyOf(args, args.length));
        this.setRightBtnText(text);
    }

    /**
     * Any mode other than 1 to 4 shows nothing.
     */
    @Override
    public void showUserList(List<? extends UserDTO> list) {
        switch(this.mode) {
            case 1:
                this.showMembers(list);
                break;
            case 2:
                this.filterRemovable(list);
                break;
            case 3:
            case 4:
                this.filterOthers(list);
        }

    }

    /**
     * filterType 1 keeps every member whose roleCd is not 1, and filterType 2 keeps only members
     * whose isRegularRole is true. Either filter falls through to the empty message when nothing
     * is kept, while any other filterType returns without showing a list or an empty state.
     */
    private final void filterRemovable(List<? extends UserDTO> list) {
        switch(this.filterType) {
            case 1: {
                List<UserDTO> removable = new ArrayList<>();
                Iterator<? extends UserDTO> iterator = list.iterator();

                while(iterator.hasNext()) {
                    UserDTO member = iterator.next();
                    int roleCd = member.getRoleCd();
                    if (roleCd != 1) {
                        removable.add(member);
                    }
                }

                if (!removable.isEmpty()) {
                    this.showMembers(removable);
                    return;
                }
                break;
            }
            case 2: {
                List<UserDTO> removable = new ArrayList<>();
                Iterator<? extends UserDTO> iterator = list.iterator();

                while(iterator.hasNext()) {
                    UserDTO member = iterator.next();
                    Boolean regularRole = member.isRegularRole();
                    if (regularRole) {
                        removable.add(member);
                    }
                }

                if (!removable.isEmpty()) {
                    this.showMembers(removable);
                    return;
                }
                break;
            }
            default:
                return;
        }

        this.showEmpty("没有可选择的成员");
    }

    /**
     * Removes the logged-in user by comparing user ids with the null-tolerant TextUtils.equals.
     * For example, three members including the current user leave two, and a list holding only
     * that user leads to the empty message.
     */
    private final void filterOthers(List<? extends UserDTO> list) {
        List<UserDTO> others = new ArrayList<>();
        Iterator<? extends UserDTO> iterator = list.iterator();

        while(iterator.hasNext()) {
            UserDTO member = iterator.next();
            String userId = member.getUserId();
            AppInfo appInfo = AppInfo.getInstance();
            UserDTO loginUser = appInfo.getLoginUserBO();
            if (!TextUtils.equals(userId, loginUser.getUserId())) {
                others.add(member);
            }
        }

        if (!others.isEmpty()) {
            this.showMembers(others);
        } else {
            this.showEmpty("没有可选择的成员");
        }
    }

    @Override
    public void showToast(CharSequence str) {
        super.showToast(str);
    }

    /**
     * The first lookup of an id calls findViewById and caches the result. A cached null is looked
     * up again on the next call.
     */
    public View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
