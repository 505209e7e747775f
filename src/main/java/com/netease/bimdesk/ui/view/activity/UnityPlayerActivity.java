/*
 * Hosts the Unity player that renders a 3D model file and overlays Android controls for adding,
 * commenting on, browsing and hiding annotation marks, viewing object properties and switching to
 * a newer file version. onCreate parses the intent, binds views and injects the presenter, and
 * init then starts the model load through UnityBridge. Unity-facing public methods (the unity*
 * methods, cachedModelPath, getBIMDeskHost, lockScreen, loadModelParam) route their UI work
 * through forceRunOnUiThread, while the presenter drives the LabelMarkView methods such as
 * renderMarkList and showNewVersionTip. mLabelsData is the one list shared by the label pager
 * adapter and the JSON sent to Unity, and it is re-sorted after every change. mRectUnityLabelPos,
 * set by each annotation event, decides how far the player view is shifted up while a mark is
 * edited or shown.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.data.rules.ResourceChecks;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.DownloadResService;
import com.netease.bimdesk.ui.di2.UnityPlayerActivityComponent;
import com.netease.bimdesk.ui.di2.UnityPlayerComponent;
import com.netease.bimdesk.ui.presenter.FileViewPresenter;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.adapter.LabelPagerAdapter;
import com.netease.bimdesk.ui.view.contract.LabelMarkView;
import com.netease.bimdesk.ui.view.fragment.UnityGuideFragment;
import com.netease.bimdesk.ui.view.fragment.UnityPropListFragment;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.unitybridge.CacheConfig;
import com.netease.bimdesk.ui.view.unitybridge.UnityBridge;
import com.netease.bimdesk.ui.view.widget.CommentView;
import com.netease.bimdesk.ui.view.widget.EmptyPageChangeListener;
import com.netease.bimdesk.ui.view.widget.LoadingDialogs;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseUnityApiEntity;
import com.netease.bimdesk.ui.vo.UnityAnnotationEventRespEntity;
import com.netease.bimdesk.ui.vo.UnityDataRespEntity;
import com.netease.bimdesk.ui.vo.UnityLoadingModelRespEntity;
import com.netease.bimdesk.ui.vo.UnityPropData;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity implements View.OnClickListener,
        LabelMarkView, UnityBridge.Callback2, UiHelper.OnMenuSelectedListener, UnityPropListFragment.DismissPropListener {
    private static final String TAG = "UnityAct/V";

    /**
     * Intent extra key for the user id; startActivity writes it from AppInfo and pareIntent reads
     * it back.
     */
    public static final String USER_ID = "UserId";

    /**
     * Key of the ResourcesDTO inside the nested "extra" bundle, not a direct intent extra.
     */
    static final String RES_FILE = "resFileInfoDTO";

    /**
     * Broadcast by clearAliveState when the screen is destroyed or exits through the back key.
     */
    public static final String ACTION_UNITY_EXIT = "com.netease.bimdesk.ACTION_UNITY_EXIT";

    /**
     * Full-screen overlay added in addInitialView and removed in onInitial once Unity becomes
     * active.
     */
    private View mInitLoading;
    /**
     * Mark payload from the last add-mark tap; it is submitted together with the comment text in
     * onCommentSend.
     */
    private String mBimData;
    /**
     * Set from every annotation event, with its bottom shifted by convertXoY; updateUiByInput and
     * animateUnityViewByTouch read it, so they assume an event has already arrived.
     */
    private RectF mRectUnityLabelPos; // Unity回传的标注位置

    @BindView(R.id.tv_unity_add_mark)
    TextView mTvAddLabel;

    private String mJobId;
    private ResourcesDTO mResFileInfoDTO;
    /**
     * Keeps the file info replaced by reloadByUpdate; it is written nowhere else.
     */
    private ResourcesDTO mOldData;

    @BindView(R.id.unity_root)
    FrameLayout mFrameLayout;
    @BindView(R.id.unity_container)
    LinearLayout mUnityContainer;

    @BindView(R.id.tv_unity_hide_mark)
    TextView mTvHideLabels;
    @BindView(R.id.vp_unity_mark_labels)
    ViewPager mVpLabelList;

    @BindView(R.id.vg_unity_marker_top_root)
    ViewGroup mVgMarkRoot;

    @BindView(R.id.tv_unity_show_list)
    TextView mTvShowList;

    @BindView(R.id.iv_unity_mark_close)
    ImageView mIvCloseDetail;

    @BindView(R.id.rl_unity_top_container)
    RelativeLayout mTitleContainer;

    @BindView(R.id.iv_unity_home_view)
    View mBtnUnityHomeView;

    @BindView(R.id.comment_view)
    CommentView mCommentView;

    @BindView(R.id.vg_unity_editor_title)
    ViewGroup mVgUnityEditorTitle;

    /**
     * One banner shared by the loading, new version detected, downloading and downloaded states;
     * each version state installs or clears its own click listener.
     */
    @BindView(R.id.tv_unity_show_loading)
    ViewGroup mVgLoadingTip;
    @BindView(R.id.tv_unity_tv_message)
    TextView mTvMessage;
    @BindView(R.id.pb_unity_update)
    ProgressBar mPbUpdating;

    @BindView(R.id.tv_unity_editor_cancel)
    TextView mTvEditorCancle;
    @BindView(R.id.vg_unity_editor_root)
    ViewGroup mVgEditorRoot;

    @BindView(R.id.tv_unity_file_info)
    TextView mRightBtn;
    @BindView(R.id.title_left_btn)
    TextView mBackBtn;

    /**
     * Holds only the latest dialog from showLoadingView, which dismissLoadingView closes.
     */
    Dialog mDialog;
    /**
     * Open-new-version dialog; its button handlers dismiss it through this field.
     */
    private AlertDialog mAlertDialog;
    /**
     * Created anew in each onResume and unregistered in onPause, so download broadcasts are
     * handled only while in the foreground.
     */
    private BroadcastReceiver mDownloadStateReceiver;


    @BindView(R.id.pb_unity_loading_progress)
    ProgressBar mPbLoadingProgress;
    /**
     * Current progress animation; updateLoadingProgress cancels it before starting the next step.
     */
    private ObjectAnimator mLoadingProgressAnimator;
    /**
     * Shown while the mark editor is open after an add-mark tap and hidden again by
     * exitAddMarkMode.
     */
    @BindView(R.id.v_no_touch)
    View mVNoTouch;
    @BindView(R.id.iv_unity_mark_list_arrow_left)
    View mVBtnPre;
    @BindView(R.id.iv_unity_mark_list_arrow_right)
    View mVBtnNext;

    /**
     * Recreated on every renderMarkList; other methods call notifyDataSetChanged on the current
     * instance.
     */
    private LabelPagerAdapter mLabelUnityPagerAdapter;
    /**
     * The adapter receives this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<LabelDTO> mLabelsData = new ArrayList<>();

    /**
     * Activity reference usable inside anonymous classes and lambdas.
     */
    private Activity self = this;

    private CommentView.CommentListener mCommentViewListener = new CommentView.CommentListener() {
        @Override
        public void onKeyboardOffset(int offset) {
        }

        @Override
        public void onAtUsersChanged(List<UserDTO> atUserDTOs) {
            // The selected users are applied through handleSelectedAtUsers, reached from
            // onActivityResult with request code 1 or from onNewIntent.
            UserListSelectorActivity.startSelector(self, mResFileInfoDTO.getPrjId(), atUserDTOs);
        }

        @Override
        public void onCommentSend(String parentId, String targetId, String replyContent, List<UserDTO> atUserList) {
            // Turns the mentioned users into a JSON array of ids, for example two users give
            // ["a","b"], and sends it with the base64 screenshot and the mark payload, so
            // mPhotoPath and mBimData must come from a prior add-mark tap.
            List<String> userIds = new ArrayList<>();
            for (UserDTO userDTO : atUserList) {
                userIds.add(userDTO.getUserId());
            }
            String atUserJson = new Gson().toJson(userIds);
            String photoBase64 = FileUtil.encodeFileToBase64(new File(mPhotoPath));
            mUnityPresenter.submitNewMarkLabel(mBimData, replyContent, atUserJson, photoBase64);
        }
    };
    /**
     * Thumbnail path from the add-mark tap; the file is deleted after a successful submit.
     */
    private String mPhotoPath;
    /**
     * Newer version awaiting download or switch; the download receiver compares its primary key
     * with the one in each broadcast.
     */
    private ResourcesDTO mNewVersion;
    /**
     * mIsEditMode is true from switchAddMarkMode until exitAddMarkMode and makes back cancel the
     * edit; mIsPropListOn is reported to Unity through lockScreen.
     */
    private boolean mIsEditMode = false, mIsPropListOn = false; // 标识添加标注模式
    /**
     * Reused on every touch-down so dispatchTouchEvent allocates no Rect.
     */
    private Rect mHintRect = new Rect();
    /**
     * Floating button added on an object tap; a touch-down outside it removes it.
     */
    private View mVMenu;
    /**
     * Download key derived from the current file; reloadByUpdate recomputes it for the new
     * version.
     */
    private String mPrimaryKey;
    /**
     * First model path Unity reports on a full load; onLoadFailed deletes it recursively.
     */
    private String mTempPath;
    private String mUserId;
    /**
     * Cache directories tried in this order by getCachePath: mCurrentFileLocalPath first, then
     * mAutoPathByViewing.
     */
    private String mCurrentFileLocalPath;
    private String mAutoPathByViewing;
    /**
     * Package-visible fields left for injection; init and later callbacks depend on
     * mUnityPresenter being set by initInjector.
     */
    FileViewPresenter mUnityPresenter;
    UnityBridge mUnityCommunicationApi;
    DefaultThreadPool mJobExecutor;

    public static void startActivity(Context context, ResourcesDTO resourcesDTO) {
        // Null context or file is ignored; the file travels in a Bundle under "extra" and the user
        // id is taken from AppInfo at launch time.
        if (context == null || resourcesDTO == null) return;
        Intent intent = new Intent(context, UnityPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RES_FILE, resourcesDTO);
        intent.putExtra("extra", bundle);
        intent.putExtra(USER_ID, AppInfo.getInstance().getUserId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the no-title feature is set before any content is
        // added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        handleImmersiveMode();
        // Reads "splash_mode" from the player settings, defaulting to 1, and hands it to init.
        int gl = mUnityPlayer.getSettings().getInt("splash_mode", 1);
        mUnityPlayer.init(gl, false);
        // The layout is set before setupApp because ButterKnife binding needs the inflated views;
        // pareIntent runs before init because addInitialView reads mResFileInfoDTO, and
        // initInjector before init because init calls the presenter.
        setContentView(R.layout.unity_activity);
        setupApp();
        pareIntent();
        initInjector();
        DebugLog.debugWithTag(TAG, "JobId: " + mJobId);
        init();
    }

    @Override
    public void setContentView(View view) {
        removeLockScreenFeature();
    }

    /**
     * 清除与锁屏相关的窗口参数。
     */
    private void removeLockScreenFeature() {
        getWindow().clearFlags(11010048);
    }

    /**
     * 系统栏重新显示时，恢复沉浸式全屏。
     */
    private void handleImmersiveMode() {
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // A cleared FULLSCREEN bit means the system bars have come back, so the
                        // sticky immersive flags are set again; while the bit is still set nothing
                        // is done.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                });
    }

    private void setupApp() {
        ((BimApplication) getApplication()).reinitFresco();
        // Must run before any @BindView field is used, including mUnityContainer and mFrameLayout
        // in init.
        ButterKnife.bind(this);
        // 初始化Unity通信工具类
        mUnityCommunicationApi = new UnityBridge(this);
    }

    private void pareIntent() {
        // Missing bundle, file info or user id each produce a toast and onBackPressed; otherwise
        // the job id and download primary key are derived from the file through DataMapper.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("extra");
        if (EmptyUtils.isEmpty(bundle)) {
            showToast("数据参数错误");
            onBackPressed();
        }
        mResFileInfoDTO = (ResourcesDTO) bundle.getSerializable(RES_FILE);
        mUserId = intent.getStringExtra(USER_ID);
        if (EmptyUtils.isEmpty(mResFileInfoDTO) || StringUtils.isEmpty(mUserId)) {
            showToast("数据参数错误");
            onBackPressed();
        }
        mJobId = mResFileInfoDTO.getJobId();
        mPrimaryKey = DataMapper.toDownloadPO(mResFileInfoDTO).getPrimaryKey();
        DebugLog.debugWithTag(TAG, "mResFileInfoDTO: " + mResFileInfoDTO);
    }

    /**
     * Sent both from onDestroy and from the final back press, so the exit broadcast can go out
     * more than once per screen.
     */
    private void clearAliveState() {
        sendBroadcast(new Intent(UnityPlayerActivity.ACTION_UNITY_EXIT));
    }

    private void initInjector() {
        // Builds the component from the application component plus a module wrapping this
        // activity, and inject(this) fills the injectable members.
        UnityPlayerComponent.builder()
                .setAppModule(((BimApplication) getApplication()).getAppComponent())
                .setComponentModule(new UnityPlayerActivityComponent.UnityPlayerActivityModule(this))
                .build().inject(this);
    }

    private void init() {
        // The loading overlay and listeners are set up first; the presenter then runs its cache
        // task and looks up the cached directory and auto-view path for this primary key and user
        // before doLoadFile asks Unity to load the job.
        addInitialView();
        setupActions();
        mUnityPresenter.runViewCacheTask();
        mUnityPresenter.loadDownloadInfo(mPrimaryKey, mUserId);
        mUnityPresenter.loadAutoViewPath(mPrimaryKey, mUserId);
        doLoadFile(false, mJobId);
        mCommentView.setCommentViewListener(mCommentViewListener);
        mCommentView.setHideTipInfo(true);
    }

    private void setupActions() {
        mBackBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // The file info button is only shown to logged-in users.
        mRightBtn.setVisibility(AppInfo.isLogined() ? View.VISIBLE : View.GONE);

        mBtnUnityHomeView.setOnClickListener(this);

        mTvAddLabel.setOnClickListener(this);

        mTvHideLabels.setOnClickListener(this);
        mTvShowList.setOnClickListener(this);

        mTitleContainer.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the title's layout space until showMenu reveals it
        // after loading.
        mTitleContainer.setVisibility(View.INVISIBLE);
        mVgMarkRoot.setOnClickListener(this);
        mIvCloseDetail.setOnClickListener(this);

        mTvEditorCancle.setOnClickListener(this);

        mVBtnPre.setOnClickListener(this);
        mVBtnNext.setOnClickListener(this);
        mVNoTouch.setOnClickListener(null);
    }

    private void addInitialView() {
        mInitLoading = View.inflate(this, R.layout.unity_init_loading, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.addView(mInitLoading, params);
        mInitLoading.setVisibility(View.VISIBLE);
        mInitLoading.bringToFront();
        DebugLog.debugWithTag(TAG, String.format("isShare: %s, isApprove: %s",
                ResourceChecks.canPreview(mResFileInfoDTO), ResourceChecks.hasName(mResFileInfoDTO)));
        // The two conditions are exact complements, so exactly one branch runs: files that neither
        // pass canPreview nor hasName load the mark count and project status, all others lose the
        // mark, list and info controls.
        if (!ResourceChecks.canPreview(mResFileInfoDTO) && !ResourceChecks.hasName(mResFileInfoDTO)) {
            initAdditionView();
        }
        if (ResourceChecks.canPreview(mResFileInfoDTO) || ResourceChecks.hasName(mResFileInfoDTO)) {
            hideCommonMenuItems();
        }
    }

    @Override
    public void showCommonMenuItems() {
        mTvAddLabel.setVisibility(View.VISIBLE);
        mTvHideLabels.setVisibility(View.VISIBLE);
        mTvShowList.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommonMenuItems() {
        mTvAddLabel.setVisibility(View.GONE);
        mTvHideLabels.setVisibility(View.GONE);
        mTvShowList.setVisibility(View.GONE);
        // The info button turns INVISIBLE, keeping its space, while the mark controls collapse
        // with GONE.
        mRightBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initAdditionView() {
        mUnityPresenter.loadMarkCount();
        mUnityPresenter.checkProjectStatus();
    }

    @Override
    protected void onDestroy() {
        clearAliveState();
        mUnityPlayer.quit();
        mUnityPresenter.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Unity player pause and the receiver removal mirror what onResume starts.
        mUnityPlayer.pause();
        mUnityPresenter.onStart();
        unregisterDownloadReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes Unity, records a page view, re-registers the download receiver and resubscribes
        // to mark-removal events on every resume.
        mUnityPlayer.resume();
        StatisUtils.track("05500", (Map) null);
        registerDownloadReceiver();
        mUnityPresenter.observeRemoveMarkEvent();
    }

    private void registerDownloadReceiver() {
        // Broadcasts without a primary key, or arriving while no new version is pending, are
        // ignored; a key equal to the new version's key switches the banner to the downloaded
        // state.
        mDownloadStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String primaryKey = intent.getStringExtra("PRIMARYKEY");
                if (StringUtils.isEmpty(primaryKey) || null == mNewVersion) return;
                if (primaryKey.equals(DataMapper.toDownloadPO(mNewVersion).getPrimaryKey())) {
                    showChangeModeView(mNewVersion);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.netease.bimdesk.action.DRS_DOWNLOAD_OK");
        this.registerReceiver(mDownloadStateReceiver, intentFilter);
    }

    @Override
    public void showChangeModeView(final ResourcesDTO newVersion) {
        mNewVersion = newVersion;
        mUnityPresenter.cacheResource(newVersion, true);
        hideVersionTip();
        mVgLoadingTip.setVisibility(View.VISIBLE);
        mPbUpdating.setVisibility(View.GONE);
        mTvMessage.setText("新版本下载已完成");
        mVgLoadingTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog = DialogHelper.createDialog(self, null, "该文件的新版本已下载完成，是否打开？", "打开", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVgLoadingTip.setVisibility(View.GONE);
                        mVgLoadingTip.setOnClickListener(null);
                        mAlertDialog.dismiss();
                        reloadByUpdate();
                    }
                }, "稍后", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVgLoadingTip.setVisibility(View.GONE);
                        mVgLoadingTip.setOnClickListener(null);
                        mAlertDialog.dismiss();
                    }
                });
                // Non-cancelable, so the banner is only cleared through one of the two buttons.
                mAlertDialog.setCancelable(false);
                mAlertDialog.show();
            }
        });
    }

    /**
     * 切换到新版本文件并重新加载模型
     */
    private void reloadByUpdate() {
        // Makes the new version current, requests its resource, recomputes job id and primary key
        // and reloads the download info; the model load waits 1000 ms and reads mJobId when it
        // runs. Meanwhile the count is zeroed, the mark list is emptied (which also sends an empty
        // mark set to Unity) and the progress views are reset.
        mOldData = mResFileInfoDTO;
        mResFileInfoDTO = mNewVersion;
        mUnityPresenter.downloadResource(mNewVersion);
        mJobId = mNewVersion.getJobId();
        mPrimaryKey = DataMapper.toDownloadPO(mNewVersion).getPrimaryKey();
        mUnityPresenter.loadDownloadInfo(mPrimaryKey, mUserId);

        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                doLoadFile(false, mJobId);
                showToast("新文件已更新至新版本");
                mUnityPresenter.cacheResource(mNewVersion, false);
            }
        }, 1000);
        mUnityPresenter.showMarkCount(0);
        renderMarkList(Collections.<LabelDTO>emptyList());
        resetProgressView();
    }

    /**
     * Progress restarts at 0 so updateLoadingProgress animates up from empty for the new load.
     */
    private void resetProgressView() {
        mPbLoadingProgress.setVisibility(View.VISIBLE);
        mPbLoadingProgress.setProgress(0);
        mVgLoadingTip.setVisibility(View.VISIBLE);
        mTvMessage.setText("正在加载...");
        mPbUpdating.setVisibility(View.VISIBLE);
    }


    private void unregisterDownloadReceiver() {
        if (mDownloadStateReceiver != null) unregisterReceiver(mDownloadStateReceiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up; the matching key down is consumed below, so one press acts
        // once. Other keys go to the Unity player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onClick(View v) {
        // The view's resource name is looked up only for the debug log.
        String resourceName = v.getResources().getResourceName(v.getId());
        DebugLog.debugWithTag(TAG, "onClick: " + resourceName);
        switch (v.getId()) {
            case R.id.title_left_btn:
                onBackPressed();
                break;
            case R.id.tv_unity_file_info:
                StatisUtils.track("06505", "fileview", null);
                jumpToFileInfoActivity();
                break;
            case R.id.tv_unity_add_mark:
                switchAddMarkMode();
                StatisUtils.track("05502", (Map) null);
                break;
            case R.id.tv_unity_show_list:
                //跳转至标注列表
                jumpMarkLabelListView();
                break;
            case R.id.tv_unity_hide_mark:
                switchUnityMarkLabelVisible();
                break;
            case R.id.iv_unity_mark_close:
                hideLabelInfo();
                mUnityCommunicationApi.setNormalMode();
                break;
            case R.id.iv_unity_mark_list_arrow_right:
                // Both arrows ask Unity to select the neighbouring mark by its discuss index; the
                // pager itself moves when showLabelInfo handles a selection event.
                mUnityCommunicationApi.selectMark(String.valueOf(getNextTopicIndex()));
                break;
            case R.id.iv_unity_mark_list_arrow_left:
                mUnityCommunicationApi.selectMark(String.valueOf(getPreTopicIndex()));
                break;
            case R.id.iv_unity_home_view:
                mUnityCommunicationApi.resetCamera();
                StatisUtils.track("05501", mIsEditMode ? "addpostil" : "fileview", null);
                break;
            case R.id.tv_unity_editor_cancel:
                // Cancels the mark in Unity, undoes the editor layout and clears any typed text
                // and mentions.
                mUnityCommunicationApi.cancelEditingMark();
                exitAddMarkMode();
                mCommentView.clearAll();
                break;
            default:
                break;
        }
    }

    private void jumpMarkLabelListView() {
        StatisUtils.track("06504", "fileview", null);
        FileMarkListActivity.start(this, mResFileInfoDTO, true);
    }

    private void switchUnityMarkLabelVisible() {
        // Selected state means marks are hidden; for example, from not selected the tap hides the
        // marks in Unity, selects the button and changes its text to offer showing them again.
        boolean isHideLabels = !mTvHideLabels.isSelected();
        mUnityCommunicationApi.setMarksVisible(!isHideLabels);
        mTvHideLabels.setSelected(isHideLabels);
        mTvHideLabels.setText(isHideLabels ? "显示标注" : "隐藏标注");
        StatisUtils.track("05503", isHideLabels ? "hide" : "display", null);
    }

    private int getNextTopicIndex() {
        // Wraps to the first label after the last, for example position 3 of 4 gives (3+1)%4 = 0,
        // and returns that label's discuss index, not the pager position; the list must be
        // non-empty.
        int currentItem = mVpLabelList.getCurrentItem();
        currentItem = (currentItem + 1) % mLabelsData.size();

        return mLabelsData.get(currentItem).getDiscussIndex();
    }

    private int getPreTopicIndex() {
        int currentItem = mVpLabelList.getCurrentItem();
        // Adding size before the modulo keeps the result non-negative: position 0 of 4 gives
        // (0-1+4)%4 = 3.
        currentItem = (currentItem - 1 + mLabelsData.size()) % mLabelsData.size();
        return mLabelsData.get(currentItem).getDiscussIndex();
    }

    private void switchAddMarkMode() {
        DebugLog.debugWithTag(TAG, "Unity: switchAddMarkMode");
        // The comment input stays GONE here; it appears only when Unity reports the tapped spot
        // and updateUiByInput runs.
        mIsEditMode = true;
        mVgEditorRoot.setVisibility(View.VISIBLE);
        mVgUnityEditorTitle.setVisibility(View.VISIBLE);
        mCommentView.setVisibility(View.GONE);
        mVgEditorRoot.setClickable(false);
        hideMenu();
        mUnityCommunicationApi.setEditingMode(true);
    }

    private void updateUiByInput() {
        // The editor takes 92dp, so any mark below screen height minus that is shifted up by the
        // overlap; for example at 3x density the limit on a 1920 px screen is 1920-276 = 1644, and
        // a bottom of 1800 moves the player up 156 px.
        int realEditorHeight = DimenUtils.dpToPx(92);
        int screenHeight = getResources().getDisplayMetrics().heightPixels - realEditorHeight;
        if (mRectUnityLabelPos.bottom > screenHeight) {
            int h = (int) (mRectUnityLabelPos.bottom - screenHeight);
            animateEditorIn(h);
        } else {
            showRealEditor(null);
        }
    }

    private void animateEditorIn(int h) {
        // translationYBy is relative, so the shift adds to any offset the player already has.
        mUnityPlayer.animate()
                .translationYBy(-h)
                .start();
        showRealEditor(null);
    }

    private void animateEditorOut(float h) {
        float curTransformY = mUnityPlayer.getTranslationY();
        // Moving by the negative of the current offset brings the player back to 0, and the editor
        // is hidden without waiting for the animation.
        mUnityPlayer.animate()
                .translationYBy(-curTransformY)
                .start();
        hideRealEditor();
    }

    private void showRealEditor(ValueAnimator animator) {
        mCommentView.setVisibility(View.VISIBLE);
        mCommentView.setOnClickListener(null);
        // Focus is requested 100 ms later on a posted message rather than in the same pass that
        // made the view visible.
        mCommentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommentView.requestFocus();
            }
        }, 100);
    }

    private void hideRealEditor() {
        // Hides the editor only when it is currently shown, then always restores the title and
        // home button.
        if (mVgEditorRoot.isShown()) {
            mVgEditorRoot.setVisibility(View.GONE);
        }
        showMenu();
    }

    public void exitAddMarkMode() {
        mIsEditMode = false;
        mVNoTouch.setVisibility(View.GONE);
        // A shifted player is animated back first; with no offset the editor is simply hidden.
        float curTransformY = mUnityPlayer.getTranslationY();
        if (curTransformY != 0) {
            animateEditorOut(curTransformY);
        } else {
            hideRealEditor();
        }
        mVNoTouch.setVisibility(View.GONE);
    }

    private void showMarkListView() {
        // With no labels the pager is never shown; the close icon is raised above the pager.
        if (mLabelsData.isEmpty()) return;
        mVgMarkRoot.setVisibility(View.VISIBLE);
        mIvCloseDetail.bringToFront();
        mIvCloseDetail.setVisibility(View.VISIBLE);
        mBtnUnityHomeView.setVisibility(View.VISIBLE);
    }

    private void jumpToFileInfoActivity() {
        FileInfoActivity.start(this, mResFileInfoDTO, true);
    }

    private void onInitial() {
        DebugLog.debugWithTag(TAG, "Unity调用:onInitial");
        // Removes the startup overlay and shows the loading banner in its place.
        forceRunOnUiThread(() -> {
            mFrameLayout.removeView(mInitLoading);
            mVgLoadingTip.setVisibility(View.VISIBLE);
        });
    }

    private void onLoadSuccess() {
        DebugLog.debugWithTag(TAG, "Unity调用:onLoadSuccess");
        forceRunOnUiThread(() -> {
            mVgLoadingTip.setVisibility(View.GONE);
            mPbLoadingProgress.setVisibility(View.GONE);
            // Preview files refresh their info; files that also lack a name load their marks, and
            // file status is checked only when a local cache directory is known. The menu and
            // guide follow in every case.
            if (ResourceChecks.canPreview(mResFileInfoDTO)) {
                mUnityPresenter.refreshFile(mResFileInfoDTO.getPrjId(), mResFileInfoDTO.getResId(), mResFileInfoDTO.getVersionId());
            } else if (!ResourceChecks.hasName(mResFileInfoDTO)) {
                mUnityPresenter.loadMarkLabels();
                if (!StringUtils.isEmpty(mCurrentFileLocalPath)) {
                    mUnityPresenter.checkFileStatus();
                }
            }
            showMenu();
            showGuide();
        });
    }

    private void showGuide() {
        mUnityPresenter.showUnityGuideIfNeeded();
    }

    private void onLoadFailed(String jobId) {
        DebugLog.debugWithTag(TAG, "Unity调用:onLoadFailed");
        // Deletes the directory recorded from an earlier full load before the failure toast.
        if (!StringUtils.isEmpty(mTempPath)) {
            FileUtil.deleteRecursively(mTempPath);
        }
        forceRunOnUiThread(() -> {
            showToast("3D模型文件加载失败！");
            mVgLoadingTip.setVisibility(View.GONE);
            showMenu();
        });
    }

    // 返回模型的本地缓存目录，没有时返回空串
    private String getCachePath(String filePath) {
        DebugLog.debugWithTag(TAG, "Unity调用:getCachePath:" + filePath);
        // The path argument is only logged; both candidates must be existing directories, and an
        // empty string tells the caller none is cached.
        if (FileUtil.isDirectory(mCurrentFileLocalPath)) {
            DebugLog.debugWithTag(TAG, "Unity调用:getCachePath,返回本地缓存目录：" + mCurrentFileLocalPath);
            return mCurrentFileLocalPath;
        } else if (FileUtil.isDirectory(mAutoPathByViewing)) {
            return mAutoPathByViewing;
        } else {
            return "";
        }
    }

    private String getHostName() {
        String apiBaseUrl = "https://www.host.example/";
        // Cuts at the last '/', so a base URL ending in a slash comes back with just that slash
        // removed.
        String host = apiBaseUrl.substring(0, apiBaseUrl.lastIndexOf('/'));
        DebugLog.debugWithTag(TAG, "Called getHostName: " + host);
        return host;
    }

    private void onDowloadFileSucceed(String filePath) {
        DebugLog.debugWithTag(TAG, "Unity调用:onDowloadFileSucceed,folder:" + filePath);
        forceRunOnUiThread(() -> {
            // Empty paths are ignored; otherwise the folder is stored as the cache of the current
            // file under its download primary key.
            if (StringUtils.isEmpty(filePath)) return;

            //记住三维模型的本地缓存目录
            DownloadResInfoPO resInfoDTO = DataMapper.toDownloadPO(mResFileInfoDTO);
            mUnityPresenter.saveIfcCacheFile(resInfoDTO.getPrimaryKey(), filePath);
        });
    }

    private void showSlideMenuFromLeft(UnityPropData data) {
        // An existing list fragment, found by class-name tag, just gets the new data; otherwise it
        // slides in and marks are hidden in Unity until dismissPropList restores them.
        dismissLoadingView();
        String tag = UnityPropListFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f != null) {
            UnityPropListFragment fragment = (UnityPropListFragment) f;
            fragment.updateData(data);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left);
            transaction.add(R.id.unity_root, UnityPropListFragment.newInstance(data), tag);
            transaction.commit();
            mUnityCommunicationApi.setMarksVisible(false);
        }
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showShortToast(message);
    }

    @Override
    public void setCurrentFileCacheDir(String path) {
        mCurrentFileLocalPath = path;
    }

    @Override
    public void setAutoPathByViewing(String autoPathByViewing) {
        mAutoPathByViewing = autoPathByViewing;
    }


    public void doLoadFile(Boolean isForceToLoadFile, String currentJobId) {
        // Re-attaches the Unity view at index 0 after clearing the container, so repeated calls
        // never stack copies; a null job id shows a toast instead of loading.
        DebugLog.debug("#doLoadFile: " + "##currentJobId: " + currentJobId);
        View unityView = mUnityPlayer.getView();
        mUnityContainer.removeAllViews();
        mUnityContainer.addView(unityView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        if (currentJobId != null) {
            mUnityCommunicationApi.loadModel(currentJobId);
        } else {
            showToast(getString(R.string.ifc_is_not_ready_yet));
        }
    }

    @Override
    public void updateMarkCountView(String markCount) {
        mTvShowList.setText(markCount);
    }

    @Override
    public void renderMarkList(List<LabelDTO> labelDTOs) {
        // Refills the shared list in place and sorts it; the observer on the new adapter syncs
        // both arrows with the list size on every notifyDataSetChanged, and the marks are then
        // pushed to Unity.
        mLabelsData.clear();
        mLabelsData.addAll(labelDTOs);
        Collections.sort(mLabelsData);
        mLabelUnityPagerAdapter = new LabelPagerAdapter(getFragmentManager(), mLabelsData, this);
        mVpLabelList.setAdapter(mLabelUnityPagerAdapter);

        mLabelUnityPagerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mLabelsData.size() <= 1) {
                    mVBtnNext.setVisibility(View.GONE);
                } else {
                    mVBtnNext.setVisibility(View.VISIBLE);
                }
                mVBtnPre.setVisibility(mVBtnNext.getVisibility());
            }
        });
        sendMarkData2Unit();
        setupMarkListViewAction();
        showMenu();
    }

    @Override
    public void showSubmitNewLabelMarkFailedView(String errorMsg) {
        showToast(errorMsg);
        mUnityCommunicationApi.setNormalMode();
    }

    @Override
    public void renderViewBySubmitSuccess(LabelDTO labelDTO) {
        mUnityCommunicationApi.setNormalMode();
        exitAddMarkMode();
        FileUtil.deleteRecursively(mPhotoPath);
        mLabelsData.add(labelDTO);
        Collections.sort(mLabelsData);
        mLabelUnityPagerAdapter.notifyDataSetChanged();
        mUnityPresenter.showMarkCount(mLabelsData.size());
        sendMarkData2Unit();
        mCommentView.reset();
        showToast("标注成功");
        mTvHideLabels.setSelected(false);
        mTvHideLabels.setText(mTvHideLabels.isSelected() ? "显示标注" : "隐藏标注");
    }

    private void setupMarkListViewAction() {
        // Only hides arrows for zero or one label here; clearing old listeners stops them from
        // piling up across repeated renders.
        if (mLabelsData.size() <= 1) {
            mVBtnNext.setVisibility(View.GONE);
            mVBtnPre.setVisibility(View.GONE);
        }
        mVpLabelList.clearOnPageChangeListeners();
        mVpLabelList.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int size = mLabelsData.size();
                StatisUtils.track("05515", (Map) null);
                DebugLog.debugWithTag(TAG, String.format("#onPageSelected(position/size: %s/%s)", position, size));
                if (size <= 1) {
                    mVBtnNext.setVisibility(View.GONE);
                    mVBtnPre.setVisibility(View.GONE);
                } else {
                    mVBtnPre.setVisibility(View.VISIBLE);
                    mVBtnNext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onMenuSelected(int index) {
        showLoadingView();
        mUnityCommunicationApi.fetchObjectProperties();
        DebugLog.debugWithTag(TAG, "#调用Unity,unityFetchObjectProperties: ");
    }

    @Override
    public void dismissPropList() {

        // Does nothing when the list is not showing; otherwise it slides the fragment out, clears
        // the flag Unity reads through lockScreen and shows marks again unless the user hid them.
        String tag = UnityPropListFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f == null) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left);
        transaction.remove(f);
        transaction.commit();
        mIsPropListOn = false;
        showMenu();

        if (!mTvHideLabels.isSelected()) {
            mUnityCommunicationApi.setMarksVisible(true);
        }
    }

    private void convertXoY(RectF rect) {
        // Adds the player's current vertical offset to the bottom only; for example an offset of
        // -156 turns a bottom of 1800 into 1644, and top and left stay as reported.
        float curTransformY = mUnityPlayer.getTranslationY();
        rect.bottom = curTransformY + rect.bottom;
    }

    /**
     * 显示操作引导
     */
    @Override
    public void showUnityGuideView() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Put on the back stack so onBackPressed pops it first; commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        transaction.add(R.id.unity_root, UnityGuideFragment.newInstance(), "guide");
        transaction.addToBackStack("guide");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void refreshFileInfo(ResourcesDTO resInfoDTO) {
        mResFileInfoDTO = resInfoDTO;
    }

    private void sendMarkData2Unit() {
        // A snapshot is serialized on the executor so later edits of mLabelsData do not touch the
        // list being converted; marks are made visible after each reload.
        final List<LabelDTO> labels = new ArrayList<>(mLabelsData);
        mJobExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String json = new Gson().toJson(labels);
                mUnityCommunicationApi.reloadMarks(json);
                mUnityCommunicationApi.setMarksVisible(true);
            }
        });
    }

    private void showLabelInfo(LabelDTO sourceLabelDTO) {
        if (sourceLabelDTO == null) return;
        hideMenu();

        // Finds the pager position whose discuss index matches the selected label and jumps there
        // without scrolling animation before showing the pager.
        int position = -1;
        for (int i = 0; i < mLabelsData.size(); i++) {
            LabelDTO labelDTO = mLabelsData.get(i);
            if (labelDTO.getDiscussIndex().equals(sourceLabelDTO.getDiscussIndex())) {
                position = i;
                break;
            }
        }
        if (position < 0) return;
        mVpLabelList.setCurrentItem(position, false);

        showMarkListView();
        animateUnityViewByTouch();
    }

    /**
     * 计算被保护区域，调整UnityView
     */
    private void animateUnityViewByTouch() {
        // The pager needs 120dp below the mark; for example at 3x density, a 1920 px screen and a
        // bottom of 1700 leave 220 px, so the player moves up 360-220 = 140 px, cancelling any
        // running move first.
        float bottomSpace = getResources().getDisplayMetrics().heightPixels - mRectUnityLabelPos.bottom;

        float dY = DimenUtils.dpToPx(120) - bottomSpace;
        if (dY > 0) {
            ViewPropertyAnimator animator = mUnityPlayer.animate();
            if (animator != null) {
                animator.cancel();
            }
            mUnityPlayer.animate()
                    .translationYBy(-dY)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            showMarkListView();
                        }
                    })
                    .start();
        }
    }

    private void closeMarkListAnimation() {
        // A shifted player animates back to 0 and the pager is hidden at the end; without an
        // offset the pager is hidden at once.
        float curTransformY = mUnityPlayer.getTranslationY();
        if (curTransformY != 0) {
            mUnityPlayer.animate()
                    .translationYBy(-curTransformY)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mVgMarkRoot.setVisibility(View.GONE);
                            mIvCloseDetail.setVisibility(View.GONE);
                            showMenu();
                        }
                    })
                    .start();
        } else {
            mVgMarkRoot.setVisibility(View.GONE);
            mIvCloseDetail.setVisibility(View.GONE);
            showMenu();
        }
    }

    private void hideLabelInfo() {
        closeMarkListAnimation();
    }

    private void hideMenu() {
        mTitleContainer.setVisibility(View.GONE);
        mBtnUnityHomeView.setVisibility(View.GONE);
    }

    private void showMenu() {
        mTitleContainer.setVisibility(View.VISIBLE);
        mBtnUnityHomeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (mIsEditMode) {
            mUnityCommunicationApi.cancelEditingMark();
            exitAddMarkMode();
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed();
                clearAliveState();
                mUnityPlayer.quit();
            }
        }
    }

    @Override
    public void showLoadingView() {
        // Replaces mDialog, so only the latest dialog is dismissed later.
        mDialog = LoadingDialogs.show(this);
    }

    @Override
    public void dismissLoadingView() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showNewVersionTip(final ResourcesDTO newVersion) {
        mNewVersion = newVersion;
        showToast("检测到新版本");
        if (NetworkUtils.isWifi()) {
            downloadNewVersion(newVersion);
        } else {
            mVgLoadingTip.setVisibility(View.VISIBLE);
            mPbUpdating.setVisibility(View.GONE);
            mTvMessage.setText("检测到新版本");
            mVgLoadingTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUpdateChoiceDialog(newVersion);
                }
            });
        }
    }

    private void showUpdateChoiceDialog(final ResourcesDTO newVersion) {
        // Later hides the banner and drops its listener; Download starts the hidden download.
        new AlertDialog.Builder(this).setTitle(null)
                .setMessage("该文件已被更新，是否下载新版本并更新该离线文件？")
                .setCancelable(false)
                .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mVgLoadingTip.setOnClickListener(null);
                        mVgLoadingTip.setVisibility(View.GONE);
                    }
                }).setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadNewVersion(newVersion);
                mVgLoadingTip.setOnClickListener(null);
            }
        }).create().show();
    }

    private void downloadNewVersion(ResourcesDTO newVersion) {
        // Marked hidden and handed to the download service; the receiver registered in onResume
        // matches the finished download's primary key against mNewVersion.
        DownloadResInfoPO resInfoDTO = DataMapper.toDownloadPO(newVersion);
        resInfoDTO.setIsHidden(true);
        DownloadResService.startDownload(this, resInfoDTO);
        showDownloadingView(newVersion);
    }

    @Override
    public void showDownloadingView(final ResourcesDTO newVersion) {
        mNewVersion = newVersion;
        mVgLoadingTip.setVisibility(View.VISIBLE);
        mPbUpdating.setVisibility(View.VISIBLE);
        mTvMessage.setText("新版本下载中...");
        mVgLoadingTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("新版本下载中，请稍候");
            }
        });
    }

    public void hideVersionTip() {
        // Safe to call from any thread because the visibility change goes through
        // forceRunOnUiThread.
        forceRunOnUiThread(() -> mVgLoadingTip.setVisibility(View.GONE));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the floating menu shows, a touch-down outside its hit rect removes it and is
        // consumed, so that touch never reaches Unity; touches inside pass on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mVMenu != null && mVMenu.isShown()) {
            Rect hitRect = mHintRect;
            mVMenu.getHitRect(hitRect);
            if (!hitRect.contains((int) ev.getX(), (int) ev.getY())) {
                mFrameLayout.removeView(mVMenu);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideAddMarkView() {
        mTvAddLabel.setVisibility(View.GONE);
    }

    @Override
    public ResourcesDTO getCurrentFileInfo() {
        return mResFileInfoDTO;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.verboseWithTag(TAG, "... onActivityResult ... requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only request code 1 with RESULT_OK applies the mention selection.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            handleSelectedAtUsers(data);
        }
    }

    private void handleSelectedAtUsers(Intent data) {
        // The list is handed to the comment view as returned.
        ArrayList<UserDTO> atUserInfoList = data.getParcelableArrayListExtra("parent.selected.users");
        mCommentView.setUserDTOs(atUserInfoList);
    }

    @Override
    public void onMarkLabelDeleteSuccess(String topicId) {
        // An empty topic id removes nothing, yet the count, pager and Unity marks are still
        // refreshed.
        if (!TextUtils.isEmpty(topicId)) {
            removeByTopicId(topicId);
        }
        mUnityPresenter.showMarkCount(mLabelsData.size());
        hideLabelInfo();
        mLabelUnityPagerAdapter.notifyDataSetChanged();
        sendMarkData2Unit();
        showMenu();
    }

    private void removeByTopicId(@NonNull String topicId) {
        // Matches the topic id against each label's resource id and removes the first match after
        // the loop, so the list is not changed while it is being iterated.
        DebugLog.verboseWithTag(TAG, "topicId:" + topicId);
        LabelDTO removedLabelDTO = null;
        for (LabelDTO labelDTO : mLabelsData) {
            if (labelDTO.getResId().equals(topicId)) {
                removedLabelDTO = labelDTO;
                break;
            }
        }
        if (null != removedLabelDTO) mLabelsData.remove(removedLabelDTO);
    }

    public void showSharedView() {
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public void hideSharedView() {
        mRightBtn.setVisibility(View.GONE);
    }

    @Override
    public void updateLoadingProgress(int progress) {
        // At the bar's maximum it is hidden; any other value animates from the current progress to
        // the target in 200 ms, for example 30 to 55.
        forceRunOnUiThread(() -> {
            if (mLoadingProgressAnimator != null && mLoadingProgressAnimator.isRunning()) {
                mLoadingProgressAnimator.cancel();
            }
            if (progress == mPbLoadingProgress.getMax()) {
                mPbLoadingProgress.setVisibility(View.GONE);
                return;
            }
            int currentProgress = mPbLoadingProgress.getProgress();
            mLoadingProgressAnimator = ObjectAnimator.ofInt(mPbLoadingProgress, "progress",
                    currentProgress, progress);
            mLoadingProgressAnimator.setDuration(200);
            mLoadingProgressAnimator.start();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Mentions can also come back as a new intent carrying the selected users.
        if (intent.hasExtra("parent.selected.users")) {
            handleSelectedAtUsers(intent);
        }
    }

    /**
     * UnityPlayer作为View附着在Activity上时回调
     */
    public void unityDidBecomeActive() {
        forceRunOnUiThread(() -> onInitial());
    }

    public void unityDidBecomeInactive() {
        DebugLog.debugWithTag(TAG, "unityDidBecomeInactive");
    }

    public String cachedModelPath(String path) {
        // An empty result means no cached model directory is known.
        DebugLog.debugWithTag(TAG, "#cachedModelPath: " + path);
        return getCachePath(path);
    }

    public String getBIMDeskHost() {
        return getHostName();
    }

    public String lockScreen() {
        // Reports the property list state as the string "true" or "false".
        return String.valueOf(mIsPropListOn);
    }

    public void unityLoadingModel(String json) {
        // Progress below full is not handled here; percent truncates the fraction, so 0.999 gives
        // 99 and only 1.0 matches a 100 max, triggering success, keeping the first reported path
        // and storing it as cache only when no cached path was known.
        Type type = new TypeToken<BaseUnityApiEntity<UnityLoadingModelRespEntity>>() {
        }.getType();
        BaseUnityApiEntity<UnityLoadingModelRespEntity> respEntity = new Gson().fromJson(json, type);
        if (respEntity.isSuccess()) {
            UnityLoadingModelRespEntity loadingModel = respEntity.getResult();
            if (!loadingModel.isSuccess()) {
                onLoadFailed(mJobId);
                return;
            }

            int percent = (int) (loadingModel.getPercent() * 100);
            if (percent == mPbLoadingProgress.getMax()) {
                onLoadSuccess();
                if (StringUtils.isEmpty(mTempPath)) {
                    mTempPath = respEntity.getResult().getPath();
                }
                if (StringUtils.isEmpty(mCurrentFileLocalPath) && StringUtils.isEmpty(mAutoPathByViewing)) {
                    onDowloadFileSucceed(respEntity.getResult().getPath());
                }
            }
        } else {
            DebugLog.warnWithTag(TAG, "#unityLoadingModel failed on: " + respEntity.getInterface());
        }
    }

    public void unityAnnotationEvent(String json) {
        // The position is converted before any branch uses it; within a tap the add-mark,
        // select-mark and object flags are checked independently, so one event can trigger several
        // actions.
        DebugLog.debugWithTag(TAG, "#unityAnnotationEvent: " + json);
        Type type = new TypeToken<BaseUnityApiEntity<UnityAnnotationEventRespEntity>>() {
        }.getType();
        BaseUnityApiEntity<UnityAnnotationEventRespEntity> respEntity = new Gson().fromJson(json, type);
        if (respEntity.isSuccess()) {
            UnityAnnotationEventRespEntity respResult = respEntity.getResult();
            mRectUnityLabelPos = respResult.getPosition();
            convertXoY(mRectUnityLabelPos);
            UnityAnnotationEventRespEntity.EventInfo respInfo = respResult.getInfo();
            if ("tap".equals(respResult.getEvent())) {
                if (respInfo.isAddMarkInfo()) {
                    mBimData = respInfo.getBimData();
                    mPhotoPath = respInfo.getThumbnail();
                    forceRunOnUiThread(() -> {
                        updateUiByInput();
                        mVNoTouch.setVisibility(View.VISIBLE);
                    });

                }
                if (respInfo.isSelectMarkLabel()) {
                    LabelDTO sourceLabelDTO = respInfo.getSource();
                    forceRunOnUiThread(() -> {
                        mUnityCommunicationApi.setFocusMode();
                        showLabelInfo(sourceLabelDTO);
                    });
                }
                if (respInfo.isObjectMarkEvent()) {
                    forceRunOnUiThread(() -> {
                        int left = (int) mRectUnityLabelPos.left, top = (int) mRectUnityLabelPos.top;
                        int width = (int) mRectUnityLabelPos.width(), height = (int) mRectUnityLabelPos.height();
                        mVMenu = UiHelper.addMenuButton(self, mFrameLayout, left, top, width, height, UnityPlayerActivity.this);
                    });
                }
            } else if ("longPress".equals(respResult.getEvent())) {
                // A long press on an object opens the property list directly, as choosing the
                // floating menu does.
                if (respInfo.isObjectMarkEvent()) {
                    forceRunOnUiThread(() -> {
                        onMenuSelected(0);
                    });
                }
            } else if ("invocation".equals(respResult.getEvent())) {
                forceRunOnUiThread(() -> showLabelInfo(respResult.getInfo().getSource()));
            } else {
                DebugLog.warnWithTag(TAG, "Unsupported Events: " + respResult.getEvent());
            }
        } else {
            DebugLog.warnWithTag(TAG, "#unityAnnotationEvent failed.");
        }
    }

    public void unityDataRespond(String json) {
        // The loading dialog closes on every response, including failed ones.
        dismissLoadingView();
        DebugLog.debugWithTag(TAG, "#unityDataRespond: " + json);
        Type type = new TypeToken<BaseUnityApiEntity<UnityDataRespEntity<UnityPropData>>>() {
        }.getType();
        BaseUnityApiEntity<UnityDataRespEntity<UnityPropData>> respEntity = new Gson().fromJson(json, type);
        if (respEntity.isSuccess()) {
            UnityDataRespEntity<UnityPropData> result = respEntity.getResult();
            if (result.isSuccess()) {
                UnityPropData response = result.getResponse();
                forceRunOnUiThread(() -> {
                    showSlideMenuFromLeft(response);
                    // Set together with showing the list so lockScreen reports it while the title
                    // bar stays hidden.
                    mIsPropListOn = true;
                    mTitleContainer.setVisibility(View.GONE);
                });
                return;
            }
            DebugLog.warnWithTag(TAG, "#unityDataRespond <result> failed....");
        } else {
            DebugLog.warnWithTag(TAG, "#unityDataRespond failed....");
        }
    }

    //java函数式接口，因为要使用到Lambda表达式
    interface UiAction {
        /**
         * Lets the same lambda run in place or be handed to runOnUiThread through a method
         * reference.
         */
        void run();
    }

    private void forceRunOnUiThread(UiAction action) {
        // On the main thread the action runs synchronously, so its effects are in place when the
        // call returns; elsewhere it is queued for the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            runOnUiThread(action::run);
        }
    }

    public void unityLoadingPercent(String percent) {
        // Turns a fraction string into a percent, for example "0.42" into 42; a null or
        // non-numeric value is caught and logged and no progress is sent.
        try {
            int progress = (int) (Float.valueOf(percent) * 100);
            mUnityPresenter.updateLoadingProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String loadModelParam(String key) {
        // Answers Unity's parameter queries from CacheConfig for the given key.
        String strResult = CacheConfig.getCacheConfig(this, key);
        return strResult;
    }
}
