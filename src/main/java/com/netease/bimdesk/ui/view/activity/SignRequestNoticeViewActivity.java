/*
 * Approval-reminder screen that reads a project id and prsId from its Intent, builds its presenter
 * through Dagger, asks the presenter for the approval detail and shows that detail's title.
 * onCreate runs these steps in order: layout, toolbar, readIntent, injection, load, button
 * binding. The last detail received is kept so that the progress button can build a web URL from
 * it, while the detail button opens ApprovalDetailActivity with the Intent ids. The view gives the
 * two ids to its contract through getApproveId and getApproveType. The Companion builds launch
 * Intents, and createIntent also marks them with a notification flag.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.entity.ApproveDetailDTO;
import com.netease.bimdesk.ui.di.DaggerSignRequestNoticeComponent;
import com.netease.bimdesk.ui.di.SignRequestNoticeViewComponent;
import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import java.util.HashMap;

/**
 * 审批提醒详情页
 */
public final class SignRequestNoticeViewActivity extends BaseActivity implements ApproveDetailView {
    /**
     * id-to-View cache filled on demand by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    private String prjId;
    private String prsId;
    /**
     * Null until showApproveDetail receives a non-null detail. While it is null, the progress
     * button does nothing.
     */
    private ApproveDetailDTO approveDetail;

    /**
     * Filled by the Dagger inject call in initComponent and null before it.
     */
    public SignRequestNoticePresenter mPresenter;
    public final SignRequestNoticePresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void hideLoadingState() {
        ApproveDetailView.ApproveDetailViewDefaults.defaultHideLoading(this);
    }

    @Override
    public void showInfo(String info) {
        ApproveDetailView.ApproveDetailViewDefaults.defaultShowInfo(this, info);
    }

    @Override
    public void resetView() {
        ApproveDetailView.ApproveDetailViewDefaults.defaultHideEmpty(this);
    }

    @Override
    public void showError(String info) {
        ApproveDetailView.ApproveDetailViewDefaults.defaultShowError(this, info);
    }

    @Override
    public void hideInitialView() {
        ApproveDetailView.ApproveDetailViewDefaults.defaultShowInitial(this);
    }

    @Override
    public void showLoadingState() {
        ApproveDetailView.ApproveDetailViewDefaults.defaultShowErrorView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sign_reqeust);
        this.setupToolbar();
        this.readIntent();
        this.initComponent();
        // Must come after initComponent, because mPresenter is null until injection, and after
        // setContentView so that the result can reach the views.
        this.mPresenter.loadApproveDetail();
        this.bindButtons();
    }

    private final void bindButtons() {
        ((Button)this._$_findCachedViewById(R.id.btnApproveDetail)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SignRequestNoticeViewActivity.this.openApproveDetail();
            }
        }));
        ((Button)this._$_findCachedViewById(R.id.btnApproveProcess)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SignRequestNoticeViewActivity.this.openApproveProgress();
            }
        }));
    }

    /**
     * The module is built with this activity, which implements ApproveDetailView, and the
     * component then injects into this activity.
     */
    private final void initComponent() {
        DaggerSignRequestNoticeComponent.builder().appComponent(this.getAppComponent()).module(new SignRequestNoticeViewComponent.SignRequestNoticeViewModule(this)).build().inject(this);
    }

    /**
     * The Intent is used without a null check, and missing extras leave prjId or prsId null.
     */
    private final void readIntent() {
        Intent intent = this.getIntent();
        this.prjId = intent.getStringExtra(prjIdKey);
        this.prsId = intent.getStringExtra(prsIdKey);
    }

    private final void setupToolbar() {
        this.setLeftBtnText("返回");
        this.setRightBtnVisible(false);
        this.setCenterTitle((CharSequence)"出图详情");
    }

    /**
     * A null detail clears the title and resets approveDetail, which turns off the progress
     * button.
     */
    @Override
    public void showApproveDetail(ApproveDetailDTO approve) {
        this.approveDetail = approve;
        TextView titleView = (TextView)this._$_findCachedViewById(R.id.tvPrsTitle);
        titleView.setText(approve != null ? approve.getPrsTitle() : null);
    }

    /**
     * Uses the ids from the Intent, not those from the loaded detail, and passes 0 as the last
     * argument.
     */
    public void openApproveDetail() {
        ApprovalDetailActivity.Companion.start((Context)this, this.prjId, this.prsId, 0);
    }

    public void openApproveProgress() {
        ApproveDetailDTO detail = this.approveDetail;
        if (detail != null) {
            // The URL is assembled from the detail's own ids without encoding; for example, prjId
            // p1 and prsId s2 give baseUrl + "m/#/approveprogress?prjId=p1&prsId=s2".
            String url = AppConfig.baseUrl + "m/#/approveprogress?prjId=" + detail.getPrjId() + "&prsId=" + detail.getPrsId();
            CordovaAppActivity.PageConfig config = (new CordovaAppActivity.PageConfig.Builder()).setUrl(url).setTitle("审批进度").build();
            CordovaAppActivity.start((Context)this, config);
        }

    }

    /**
     * The contract's approve id is the project id, and its approve type below is the prsId.
     */
    @Override
    public String getApproveId() {
        return this.prjId;
    }

    @Override
    public String getApproveType() {
        return this.prsId;
    }

    /**
     * Besides the toast, shows the state view with an error message and a retry that asks the
     * presenter to load the detail again.
     */
    @Override
    public void showToast(String errorInfo) {
        ApproveDetailView.ApproveDetailViewDefaults.defaultShowToast(this, errorInfo);
        BimLoadStateView stateView = (BimLoadStateView)this._$_findCachedViewById(R.id.bimStView);
        stateView.setVisibility(View.VISIBLE);
        stateView = (BimLoadStateView)this._$_findCachedViewById(R.id.bimStView);
        stateView.showLoadErrorWithRetry(errorInfo, (BimLoadStateView.RetryListener)(new BimLoadStateView.RetryListener() {
            @Override
            public final void onRetry() {
                SignRequestNoticeViewActivity.this.getPresenter().loadApproveDetail();
            }
        }));
    }

    /**
     * GONE removes the state view from layout, so the detail content takes its space.
     */
    @Override
    public void showEmptyView() {
        BimLoadStateView stateView = (BimLoadStateView)this._$_findCachedViewById(R.id.bimStView);
        stateView.setVisibility(View.GONE);
    }


    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Shared by readIntent and both Companion builders, so the launch and read keys always match.
     */
    private static final String prjIdKey = "prjId";
    private static final String prsIdKey = "prsId";

    public static final Companion COMPANION = new Companion();
    public static final class Companion {
        private final String getPrjIdKey() {
            return prjIdKey;
        }
        private final String getPrsIdKey() {
            return prsIdKey;
        }
        /**
         * Starts the screen without the notification flag.
         */
        public final void start(Context ctx, String prjId, String prsId) {
            Intent intent = new Intent(ctx, SignRequestNoticeViewActivity.class);
            intent.putExtra(getPrjIdKey(), prjId);
            intent.putExtra(getPrsIdKey(), prsId);
            ctx.startActivity(intent);
        }
        /**
         * Returns null when context is null. Otherwise it adds the boolean extra notification_flag
         * set to true, which start does not add.
         */
        public final Intent createIntent(Context context, String prjId, String prsId) {
            Intent intent = null;
            if (context != null) {
                intent = new Intent(context, SignRequestNoticeViewActivity.class);
                intent.putExtra(COMPANION.getPrjIdKey(), prjId);
                intent.putExtra(COMPANION.getPrsIdKey(), prsId);
                intent.putExtra("notification_flag", true);
            }
            return intent;
        }

        private Companion() {
        }
    }
}
