/*
 * Shows an approval's progress list. onCreate injects via Dagger, reads the project and scene ids
 * from the intent, sets up the RecyclerView with the injected NoticesAdapter and asks the
 * presenter to load. The presenter answers through the ApproveProcessView callbacks.
 * showProcessInfo adds an approver title row, the speed entries, a signer title row and then the
 * info object itself. Tapping a speed or info row opens ApproveDetailDialog through
 * SpeedDialogProvider or InfoDialogProvider. Views are looked up through the lazy id cache in
 * findViewCached, and the screen is launched through companion.start.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO;
import com.netease.bimdesk.data.entity.CommonViewPO;
import com.netease.bimdesk.ui.di.ApproveProcessComponent;
import com.netease.bimdesk.ui.di.DaggerApproveProcessComponent;
import com.netease.bimdesk.ui.presenter.ApproveProcessPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class ApproveProcessActivity extends BaseActivity implements ApproveProcessView {

    /**
     * Extra keys written by Companion.start and read by readIntentExtras.
     */
    private static final String PROJECT_ID_KEY  = "PROJECT_ID";
    private static final String SCENES_ID_KEY = "SCENES_ID";

    /**
     * Single static instance; callers launch the screen with
     * ApproveProcessActivity.companion.start(activity, projectId, scenesId).
     */
    public static final ApproveProcessActivity.Companion companion = new ApproveProcessActivity.Companion((DefaultConstructorMarker)null);

    @Inject
    public NoticesAdapter mMessagesAdapter;
    @Inject
    public ApproveProcessPresenter mPresenter;

    private String mProjectId;
    private String mScenesId;
    /**
     * Maps a view id (boxed int) to its looked-up View; it is created on first use by
     * findViewCached.
     */
    private HashMap mViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_process);
        initDependencies();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    /**
     * Order matters: injection fills mMessagesAdapter and mPresenter, the extras supply the ids,
     * and the adapter must be attached before the load so results have somewhere to go.
     */
    private final void initDependencies() {
        injectDependencies();
        readIntentExtras();
        initToolbar();
        initRecyclerView();
        mPresenter.loadProcessInfo(mProjectId,mScenesId);
    }

    private final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.speedListRv);
        // Throws if the layout has no speedListRv view.
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "speedListRv");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
        NoticesAdapter adapter = mMessagesAdapter;

        adapter.setItemClickListener((NoticesAdapter.ItemClickListener)(new NoticesAdapter.ItemClickListener() {

            @Override
            public void onItemClick(Visitable viewModel, int position) {
                Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
                // Dispatches on the row's runtime type; title rows and any other type do nothing
                // when tapped.
                if(viewModel instanceof ApproveProcessSpeedDTO){
                    BaseActivity.DialogFactory speedFactory = (BaseActivity.DialogFactory)(new SpeedDialogProvider(viewModel));
                    // Both dialog kinds use the same tag "showSingleDialogFragment".
                    ApproveProcessActivity.this.showDialogFragment((BaseActivity.DialogFactory)speedFactory, "showSingleDialogFragment");
                }else if(viewModel instanceof ApproveProcessInfoDTO){
                    BaseActivity.DialogFactory infoFactory = (BaseActivity.DialogFactory)(new InfoDialogProvider(viewModel));
                    ApproveProcessActivity.this.showDialogFragment((BaseActivity.DialogFactory)infoFactory, "showSingleDialogFragment");
                }
            }
        }));
        // This second lookup comes from mViewCache, not from findViewById.
        recyclerView = (RecyclerView)findViewCached(R.id.speedListRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "speedListRv");
        NoticesAdapter listAdapter = mMessagesAdapter;
        recyclerView.setAdapter((RecyclerView.Adapter)listAdapter);
    }


    private final void readIntentExtras() {
        Intent intent = this.getIntent();
        // With no intent the ids stay null, and the presenter is still called with nulls.
        if(intent == null) {
        }else{
            mProjectId = getIntent().getStringExtra(PROJECT_ID_KEY);
            mScenesId = getIntent().getStringExtra(SCENES_ID_KEY);
        }
    }
    
    private final void initToolbar(){
        setLeftBtnText("审批详情");
        setCenterTitle((CharSequence)"进度概览");
        setRightBtnVisible(false);
    }

    private final void injectDependencies() {
        DaggerApproveProcessComponent.builder().setAppComponent(getAppComponent()).setApproveProcessModule(new ApproveProcessComponent.ApproveProcessModule(this)).build().inject(this);
    }


    /**
     * A null list adds nothing, not even the title row; the meaning of the false flag lives in
     * NoticesAdapter.setViewModels.
     */
    public void showSpeedList(List<ApproveProcessSpeedDTO> speedList) {
        if(speedList != null){
            CommonViewPO titleViewPO = new CommonViewPO(CommonViewPO.APV_SPEED_TITLE);
            titleViewPO.setViewTitle("审批人");
            mMessagesAdapter.addViewModel((Visitable)titleViewPO);
            mMessagesAdapter.setViewModels((List)speedList,false);
        }
    }

    @Override
    public void showProcessInfo(ApproveProcessInfoDTO approveProcessInfoDTO) {
        if(approveProcessInfoDTO != null){
            showSpeedList(approveProcessInfoDTO.getSpeeds());
            CommonViewPO titleViewPO = new CommonViewPO(CommonViewPO.APV_SPEED_TITLE);
            titleViewPO.setViewTitle("签章人");
            mMessagesAdapter.addViewModel((Visitable)titleViewPO);
            mMessagesAdapter.addViewModel((Visitable)approveProcessInfoDTO);
            mMessagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        ((BimLoadStateView)findViewCached(R.id.stateView)).showLoading();
    }

    @Override
    public void hideLoading() {
        BimLoadStateView stateView = (BimLoadStateView)findViewCached(R.id.stateView);
        Intrinsics.checkExpressionValueIsNotNull(stateView, "stateView");
        // 4 is View.INVISIBLE: the state view is hidden but keeps its layout space.
        stateView.setVisibility(4);
    }


    @Override
    public void showError(String message) {
        ((BimLoadStateView)findViewCached(R.id.stateView)).showInitEmpty(message);

    }

    @Override
    public void showMessage(String info) {
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showEmptyState() {
    }

    /**
     * On a miss it calls findViewById and stores the result. A null result is stored too, but get
     * returns null, so the next call looks it up again. For example, the first call for
     * R.id.stateView searches the hierarchy and later calls return the stored view.
     */
    public View findViewCached(int id) {
        if(this.mViewCache == null) {
            this.mViewCache = new HashMap();
        }

        View view = (View)this.mViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.mViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        private final String projectIdKey() {
            return ApproveProcessActivity.PROJECT_ID_KEY;
        }

        private final String scenesIdKey() {
            return ApproveProcessActivity.SCENES_ID_KEY;
        }

        /**
         * A null activity starts nothing. Otherwise each entry of the two-entry map becomes a
         * String extra, so the intent carries PROJECT_ID and SCENES_ID.
         */
        public final void start(Activity activity, String projectId, String scenesId) {
            if(activity != null) {
                Map   map = MapsKt.mapOf(TuplesKt.to(projectIdKey(), projectId),TuplesKt.to(scenesIdKey(), scenesId));
                Context  targetContext = (Context)activity;
                Intent   intent = new Intent(targetContext, ApproveProcessActivity.class);
                Set set;
                if(map != null) {
                    Set set2 = map.entrySet();
                    set = set2;
                } else {
                    set = null;
                }
                if(set != null) {
                    Set entrys = (Set)set;
                    Iterator iterator = entrys.iterator();

                    while(iterator.hasNext()) {
                        Entry entry = (Entry)iterator.next();
                        String key = (String)entry.getKey();
                        String value = (String)entry.getValue();
                        intent.putExtra(key, value);
                    }
                }
                targetContext.startActivity(intent);
            }
        }

        /**
         * Delegates to the private constructor; it is the only one reachable from the outer class,
         * which uses it for the static instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
