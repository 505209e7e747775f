/*
 * Shows a project's members as a selectable list, building on SelectPrjMemberActivity, which holds
 * the project id, mode, preselected members and presenter. onCreate runs the Dagger injection
 * first, then wires the RecyclerView, then asks the presenter for members. initViews throws if the
 * adapter, layout manager or divider is still null, so the injection must run before it. The
 * presenter later hands results to showMembers, which pushes them into the adapter. Each item
 * click re-evaluates the confirm button, and the Launcher companion checks its arguments before
 * starting this screen for a result.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di.DaggerUnIndexSelectPrjMemberComponent;
import com.netease.bimdesk.ui.di.UnIndexSelectPrjMemberComponent;
import com.netease.bimdesk.ui.view.adapter.UserSelectAdapter;
import com.netease.bimdesk.ui.view.unitybridge.PageListener;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class UnIndexSelectPrjMemberActivity extends SelectPrjMemberActivity {

    public NestedScrollView rootContainer;

    public RecyclerView memberList;

    public LinearLayoutManager linearLayoutManager;

    public BitmapDrawable bitmapDrawable;

    public DividerItemDecoration dividerItemDecoration;

    public UserSelectAdapter adapter;

    /**
     * Lazily created map from view id to the view that getCachedView found for it.
     */
    private HashMap viewCache3;

    /**
     * Single Launcher instance; its marker constructor only delegates to the private one.
     */
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id.
        this.setContentView(R.layout.un_index_select_prj_member_activity);
        // Injection must run before initViews, which reads the injected adapter, layout manager
        // and divider.
        this.readIntent();
        this.setupToolbar();
        this.initViews();
        // Requests members for the project id held by the base class; the result comes back
        // through showMembers.
        this.getPresenter().loadProjectMembers(true, this.getPrjId());
    }

    @Override
    public void showMembers(List<? extends UserDTO> list) {
        // Throws if the list is null.
        Intrinsics.checkParameterIsNotNull(list, "list");
        UserSelectAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            // Throws if showMembers is reached before injection has set the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        currentAdapter.setUserInfos(list);
        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // Refreshes every row, since the whole list was replaced.
        currentAdapter.notifyDataSetChanged();
    }

    /**
     * Only builds the Dagger component, giving it the app component and a module for this
     * activity, and injects into this instance; it reads no intent data itself.
     */
    private final void readIntent() {
        DaggerUnIndexSelectPrjMemberComponent.builder().appComponent(this.getAppComponent()).module(new UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule(this)).build().inject(this);
    }

    private final void initViews() {
        // Each lookup goes through the view cache, and the not-null check throws if the id is
        // missing from the layout.
        View view = this.getCachedView(com.netease.bimdesk.R.id.member_list);
        Intrinsics.checkExpressionValueIsNotNull(view, "member_list");
        this.memberList = (RecyclerView) view;
        view = this.getCachedView(com.netease.bimdesk.R.id.load_state_view);
        Intrinsics.checkExpressionValueIsNotNull(view, "load_state_view");
        // The load state view is handed to the base class rather than kept in a field here.
        this.setLoadStateView((BimLoadStateView) view);
        view = this.getCachedView(com.netease.bimdesk.R.id.root_container);
        Intrinsics.checkExpressionValueIsNotNull(view, "root_container");
        this.rootContainer = (NestedScrollView) view;

        RecyclerView list = this.memberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemberList");
        }

        LinearLayoutManager layoutManager = this.linearLayoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
        }

        list.setLayoutManager(layoutManager);
        list = this.memberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemberList");
        }

        UserSelectAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        list.setAdapter(currentAdapter);
        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // The base class's selection mode is applied before any data arrives, so rows are bound in
        // the right mode.
        currentAdapter.setSelectMode(this.getMode());
        list = this.memberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemberList");
        }

        DividerItemDecoration decoration = this.dividerItemDecoration;
        if (decoration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDividerItemDecoration");
        }

        list.addItemDecoration(decoration);
        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // Members already held by the base class are marked as selected in the adapter.
        currentAdapter.setSelectedUsers(this.getMembers());
        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        currentAdapter.setItemClickListener(new PageListener() {
            @Override
            public void onPageChanged(int position) {
                // The clicked position is ignored; any click only re-evaluates the confirm button.
                UnIndexSelectPrjMemberActivity.this.updateConfirmButton();
            }
        });
    }

    @Override
    public View getCachedView(int id) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }

        // A miss calls findViewById and stores the result. For example, the first call for
        // member_list searches the layout, and a second call returns the stored view. If
        // findViewById returns null, that null is stored, and the next get sees null and searches
        // again.
        View cached = (View) this.viewCache3.get(Integer.valueOf(id));
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache3.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }

        return view;
    }

    public static final class Launcher {
        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Launches nothing when projId is empty, or when operateType is 1 and projName is empty.
         * For example, operateType 1 with projName "" returns early, while operateType 2 with a
         * null projName still launches.
         */
        public final void start(Activity activity, String projId, String enterpriseName, String projName, int mode, int operateType) {
            CharSequence projIdText = (CharSequence) projId;
            if (!TextUtils.isEmpty(projIdText)) {
                if (operateType == 1) {
                    if (TextUtils.isEmpty((CharSequence) projName)) {
                        return;
                    }
                }

                Intent intent = new Intent((Context) activity, UnIndexSelectPrjMemberActivity.class);
                intent.putExtra(SelectPrjMemberActivity.Companion.getPrjIdKey(), projId);
                intent.putExtra(SelectPrjMemberActivity.Companion.getEnterpriseNameKey(), enterpriseName);
                intent.putExtra(SelectPrjMemberActivity.Companion.getPrjNameKey(), projName);
                // The mode is stored under the key for the current user's project role code.
                intent.putExtra(SelectPrjMemberActivity.Companion.getCurrentUserPrjRoleCdKey(), mode);
                intent.putExtra(SelectPrjMemberActivity.operateTypeKey, operateType);
                if (activity != null) {
                    // The caller gets the result in onActivityResult under the OPERATE_ADD request
                    // code.
                    activity.startActivityForResult(intent, SelectPrjMemberActivity.OPERATE_ADD);
                }
            }

        }
    }
}
