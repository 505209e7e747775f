/*
 * Shows the member list of one project and, depending on the user's role and the project flags, an
 * invite button and a "更多" menu button. start packs its arguments into Intent extras, and
 * readIntent reads them back under the same keys. onCreate then binds views, injects the presenter
 * and builds the list and buttons from the shared members field. On each onStart the presenter is
 * asked for members, and it answers through the FilterListView callbacks. Chief among them is
 * showFilterResults, which replaces members and refreshes the adapter and title. The list is
 * carried across recreation in the saved-instance bundle under "res".
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.DaggerPrjMemberActivityComponent;
import com.netease.bimdesk.ui.di2.PrjMemberActivityComponent;
import com.netease.bimdesk.ui.presenter.ProjectMemberPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.FilterListView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PrjMemPopWindow;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.view.widget.dialog.OpePrjBottomDialog;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrjMemberActivity extends BaseActivity implements FilterListView {

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.followers_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_invite)
    TextView mBtnInvite;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    /**
     * Filled by inject(this) in injectDependencies, so it stays null until onCreate has run;
     * onStart, the retry listener and the lifecycle hooks all depend on that.
     */
    ProjectMemberPresenter presenter;
    private ResourceListAdapter adapter;

    private String prjId;
    private String prjName;
    private String shortUrl;
    /**
     * These defaults are replaced by readIntent whenever an intent is present, using the same
     * default values there.
     */
    private Boolean isExamplePrj = true;
    private Boolean hasEnterprise = true;
    private Boolean isArchived = false;
    /**
     * -1 means no role was passed; isRoleAllowed accepts only 1 and 2, so the default hides both
     * the invite button and the menu.
     */
    private int roleCd = -1;
    /**
     * Shared by the click handler, onSaveInstanceState and showFilterResults; showFilterResults
     * swaps in a new list rather than editing this one.
     */
    private List<BaseVO> members;
    private String enterpriseName;

    /**
     * Returns without launching anything if the project id, short URL or name is empty;
     * enterpriseName and the flags are not checked. The extra keys must stay identical to those in
     * readIntent, including the spelling "IS_ARCHIEVED_PRJ".
     */
    public static void start(Context context, String prjId, String prjName, String shortUrl, Boolean isArchived,
                             Boolean isExamplePrj, Boolean hasEnterprise, String enterpriseName, int userRoleCd) {
        if (StringUtils.isEmpty(prjId) || StringUtils.isEmpty(shortUrl)
                || StringUtils.isEmpty(prjName)) {
            return;
        }
        Intent intent = new Intent(context, PrjMemberActivity.class);
        intent.putExtra("PRJ_ID", prjId);
        intent.putExtra("prjName", prjName);
        intent.putExtra("shortUrl", shortUrl);
        intent.putExtra("IS_ARCHIEVED_PRJ", isArchived);
        intent.putExtra("isExamplePrj", isExamplePrj);
        intent.putExtra("hasEnterprise", hasEnterprise);
        intent.putExtra("enterpriseName", enterpriseName);
        intent.putExtra("currentUserPrjRoleCd", userRoleCd);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prj_member_activity);
        // Runs before initData, which reads the flags and role to decide button visibility.
        readIntent();
        ButterKnife.bind(this);
        // Gives presenter its value before onStart calls showMembers.
        injectDependencies();
        initData(savedInstanceState);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            prjId = intent.getStringExtra("PRJ_ID");
            prjName = intent.getStringExtra("prjName");
            shortUrl = intent.getStringExtra("shortUrl");
            // Missing extras fall back to not archived, example project, has enterprise and role
            // -1.
            isArchived = intent.getBooleanExtra("IS_ARCHIEVED_PRJ", false);
            isExamplePrj = intent.getBooleanExtra("isExamplePrj", true);
            hasEnterprise = intent.getBooleanExtra("hasEnterprise", true);
            roleCd = intent.getIntExtra("currentUserPrjRoleCd", -1);
            enterpriseName = intent.getStringExtra("enterpriseName");
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Reloads on every start, so the list is refreshed after returning from the invite screen
        // or the popup.
        presenter.showMembers(true, prjId);
    }

    private void injectDependencies() {
        DaggerPrjMemberActivityComponent.builder()
                .setAppModule(getAppComponent()).setPrjMemberActivityModule(new PrjMemberActivityComponent
                .PrjMemberActivityModule(this))
                .build().inject(this);
    }

    private void initData(Bundle savedInstanceState) {
        setupTabs();
        initRecyclerView();
        // On recreation the saved list replaces the empty one that initRecyclerView just created
        // and is shown at once, before the presenter answers. The cast presumes the stored object
        // is an ArrayList.
        if (savedInstanceState != null) {
            members = (ArrayList<BaseVO>) savedInstanceState.getSerializable("res");
            showFilterResults(members);
        }
        updateInviteButton();
    }

    private void updateInviteButton() {
        // The invite button appears only on an unarchived example project for role 1 or 2. For
        // example, roleCd 2 with isExamplePrj true and isArchived false shows it, while roleCd 3
        // hides it.
        if (isArchived || !isExamplePrj || !isRoleAllowed(roleCd)) {
            mBtnInvite.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        } else {
            mBtnInvite.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mBtnInvite.setOnClickListener((v) -> {
                gotoInviteMember();
            });
        }
    }

    private void setupTabs() {
        updateTitle(0);
        // The menu is hidden when the project is archived, the role is not 1 or 2, or the project
        // is neither an example nor has an enterprise.
        if (isArchived || !isRoleAllowed(roleCd) || isPrjRestricted()) {
            setRightBtnVisible(false);
        } else {
            setRightBtnVisible(true);
            setRightBtnText("更多");
            setRightBtnClickListener(v -> showMoreDialog());
        }
    }

    private void updateTitle(int count) {
        String title = getResources().getString(R.string.prj_member);
        // A count of 0 leaves the bare title; a count of 5 gives the title followed by "5人".
        // showFilterResults calls this only for non-empty lists, so an empty result keeps the
        // previous count.
        CharSequence sequence = (count > 0 ? title + count + "人" : title);
        setCenterTitle(sequence);
    }

    private void showMoreDialog() {
        // The dialog is supplied lazily through a factory and shown with an empty tag.
        showDialogFragment(() -> OpePrjBottomDialog.newInstance(prjId, prjName, roleCd, enterpriseName, shortUrl),
                "");
    }

    private void initRecyclerView() {
        members = new ArrayList<>();
        LinearLayoutManager linearLayoutManager =
                new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts on the same list object as members; later lists arrive through
        // setItems.
        adapter = new ResourceListAdapter(getHostContext(), members);
        adapter.setItemClickListener((view, pos) -> {
            // Rejects clicks on an empty list or a position past the end, because the click
            // position can outlive the list that was displayed.
            if (CollectionUtils.isEmpty(members) || (members != null && members.size() <= pos)) {
                return;
            }
            if (pos < 0) {
                return;
            }
            UserDTO dto = members.get(pos).getUserDTO();
            // Only members with a non-empty user id open the popup and are tracked.
            if (dto != null && !StringUtils.isEmpty(dto.getUserId())) {
                showMemberPopup(dto);
                StatisUtils.track("01179");
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void showMemberPopup(UserDTO dto) {
        PrjMemPopWindow popWindow = new PrjMemPopWindow(getHostContext(), dto, prjId, roleCd);
        popWindow.showWithDimming(this, mRootView);
    }

    private void gotoInviteMember() {
        InviteMemberActivity.Companion.start(this, prjId, prjName, shortUrl);
        // The cast to Map selects the track overload that takes a parameter map, here passed as
        // null.
        StatisUtils.track("01173", (Map) null);
    }

    /**
     * Only role codes 1 and 2 pass; every other value, including the default -1, fails.
     */
    private Boolean isRoleAllowed(int roleCd) {
        return roleCd == 1 || roleCd == 2;
    }

    /**
     * Restricted only when the project is not an example and also has no enterprise.
     */
    private Boolean isPrjRestricted() {
        return !isExamplePrj && !hasEnterprise;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "res", which initData reads back on recreation.
        outState.putSerializable("res", (Serializable) members);
    }

    @Override public void showEmptyView() {
    }

    @Override public void showFilterResults(List<BaseVO> members) {
        // The field is replaced before the adapter so that the click handler bounds-checks against
        // the same list the adapter shows.
        this.members = members;
        if (!CollectionUtils.isEmpty(this.members)) {
            updateTitle(this.members.size());
        }
        adapter.setItems(this.members);
        adapter.notifyDataSetChanged();
    }

    /**
     * Despite its name, this makes the load-state view visible with its initial loading indicator.
     */
    @Override public void hideInitialView() {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
    }

    /**
     * Reuses the load-state view to show its empty state with the given keyword.
     */
    @Override public void showKeyword(String keyword) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitEmpty(keyword);
    }

    @Override public void showErrorView() {
        super.showErrorView();
    }

    @Override public void showError(String message) {
        // Calls the base class's toast directly, because this class's own showToast override shows
        // the retry view instead.
        super.showToast(message);
    }

    /**
     * Shows the message in the load-state view with a retry action that repeats the same request
     * onStart makes.
     */
    @Override public void showToast(String message) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override public void onRetry() {
                presenter.showMembers(true, prjId);
            }
        });
    }

    @Override public void hideLoadingState() {
        dismissLoadingDialog();
        showInitialView();
        // INVISIBLE hides the state view but keeps its layout space.
        mBimLoadStateView.setVisibility(View.INVISIBLE);
    }

    @Override public void showLoadingState() {
    }

    @Override protected void onPause() {
        super.onPause();
        // Paired with the reload in onStart, so the presenter is stopped each time the screen
        // leaves the foreground.
        presenter.onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
