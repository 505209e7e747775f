/*
 * Shows a 2D drawing as tiled detail levels in a FlatTileView and overlays numbered label markers.
 * Tapping a marker opens a paged detail panel, and an edit mode places one new marker and opens a
 * comment box to submit it. The injected presenter drives loading by calling back into view
 * methods such as showLevels, showLabelList, showLabel and showResourceDetail. The sorted labels
 * list is shared by the pager, marker drawing and prev/next navigation, and markBottomOffset
 * decides how far the tile view slides up so a marker stays above the panel or comment box. A load
 * event hides the tip and starts label loading, and a handler restores immersive full screen.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.bimdesk.R;
import com.netease.bimdesk.message.LoadEvent;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.rules.ResourceChecks;
import com.netease.bimdesk.domain.bo.BimDataBO;
import com.netease.bimdesk.domain.bo.FlatLevelBO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.DownloadResService;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di2.FlatViewerActivityComponent.FlatViewerActivityModule;
import com.netease.bimdesk.ui.di2.FlatViewerComponentImpl;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.flat.FlatTileLoader;
import com.netease.bimdesk.ui.view.adapter.LabelPagerAdapter;
import com.netease.bimdesk.ui.view.contract.ResourceLabelView;
import com.netease.bimdesk.ui.view.contract.ResourceOperationView;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.CommentView;
import com.netease.bimdesk.ui.view.widget.EmptyPageChangeListener;
import com.netease.bimdesk.ui.view.widget.FlatTileView;
import com.netease.bimdesk.ui.view.widget.LoadingDialogs;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.markers.MarkerLayout;
import com.qozix.tileview.widgets.ZoomPanLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维图纸浏览页面：分块加载图纸，支持标注的显示、添加与评论。
 */
public class FlatViewerActivity extends AppCompatActivity implements View.OnClickListener,
        ResourceLabelView, BimLoadStateView.RetryListener, FlatTileView.OnTileActionListener {

    /**
     * Log tag for DebugLog calls; the static ImmersiveHandler uses it as well.
     */
    private static final String TAG = "FlatViewer/Act";

    @BindView(R.id.iv_unity_home_view)
    View mVHome;

    @BindView(R.id.tv_unity_editor_cancel)
    TextView mTvEditorCancle;

    @BindView(R.id.iv_unity_mark_close)
    ImageView mIvCloseDetail;

    @BindView(R.id.title_left_btn)
    View mVBack;

    @BindView(R.id.tv_unity_file_info)
    View mVResInfo;

    @BindView(R.id.tv_unity_add_mark)
    TextView mVAddMark;

    @BindView(R.id.tv_unity_hide_mark)
    TextView mVHideMark;

    @BindView(R.id.tv_unity_show_list)
    TextView mVShowMarkList;

    @BindView(R.id.iv_unity_mark_list_arrow_left)
    View mVBtnPre;

    @BindView(R.id.iv_unity_mark_list_arrow_right)
    View mVBtnNext;

    @BindView(R.id.rl_unity_mark_container)
    ViewGroup mVgMarkRoot;

    @BindView(R.id.ll_unity_mark_detail_head)
    ViewGroup mVgTitleContainer;

    @BindView(R.id.vp_unity_marks)
    ViewPager mVpLabelList;

    @BindView(R.id.ll_unity_editor_root)
    ViewGroup mVgEditorRoot;

    @BindView(R.id.bsv_unity_state)
    BimLoadStateView mBsvSate;

    @BindView(R.id.rl_loading_tip)
    View mVgLoadingTip;

    @BindView(R.id.tv_loading_message)
    TextView mTvMessage;

    @BindView(R.id.pb_did_updating)
    ProgressBar mPbUpdating;

    @BindView(R.id.ll_unity_2d_editor_title)
    ViewGroup mVg2DEditorTitle;

    @BindView(R.id.f_editor_comment)
    CommentView mCommentView;

    @BindView(R.id.flat_tile_view)
    FlatTileView mTileView;

    /**
     * dagger.Lazy resolves the provider on the first get() and returns that same instance
     * afterwards. That lets showLevels and showLoadingMessage reset the very loader that the tile
     * view draws with.
     */
    @Inject
    dagger.Lazy<BitmapProvider> bitmapProvider;

    /**
     * Filled by injectDependencies, so nothing may call it before that step in onCreate;
     * checkResourceState is the first user.
     */
    @Inject
    ResourceOperationView presenter;

    private LabelPagerAdapter labelAdapter;

    private EmptyPageChangeListener pageChangeListener;

    private View decorView;

    /**
     * Number of detail levels passed to showLevels; buildLocationJson multiplies the view scale by
     * it to produce the "zoom" value.
     */
    private int levelCount;

    /**
     * Copied from resource.isShared() at start-up; onFirstTileLoaded uses it to choose between
     * requesting details and loading labels.
     */
    private boolean needsRefresh;

    // 待切换的新版本资源
    private ResourcesDTO pendingResource;
    /**
     * Sorted with LabelDTO's natural order after every change. The same list instance is handed to
     * LabelPagerAdapter, so changes followed by notifyDataSetChanged reach the pager.
     */
    private List<LabelDTO> labels = new ArrayList<>();
    /**
     * True between enterEditor and exitEditor. While set, tile taps place a new marker and marker
     * taps are ignored.
     */
    private boolean editing = false;
    private ResourcesDTO resource;
    private Gson gson;

    /**
     * Rewritten by every addMarker call, including the ones made by drawMarkers, so onCommentSend
     * sends whatever the most recent call built.
     */
    private String locationJson;
    /**
     * Pixel distance from the selected or new marker's bottom edge to the bottom of the translated
     * tile view. It is compared against the 120dp and 92dp thresholds to decide how far to slide
     * the view up.
     */
    private float markBottomOffset;
    /**
     * Shown by clearMarks and dismissed and cleared by refreshMarks; the isShowing check stops a
     * second dialog stacking on the first.
     */
    private Dialog loadingDialog;
    private CommentView.CommentListener commentListener = new CommentView.CommentListener() {
        @Override
        public void onKeyboardOffset(int offset) {
        }

        @Override
        public void onAtUsersChanged(List<UserDTO> selected) {
            // The chosen users come back through onActivityResult or onNewIntent, and both pass
            // them to handleSelectedUsers.
            UserListSelectorActivity.startSelector(FlatViewerActivity.this, resource.getPrjId(), selected);
        }

        @Override
        public void onCommentSend(String anchorInfo, String label, String message, List<UserDTO> users) {

            // Serialises only the user ids as a JSON array string; for users with ids u1 and u2
            // this gives ["u1","u2"].
            List<String> uIds = new ArrayList<>();
            for (UserDTO userDTO : users) {
                uIds.add(userDTO.getUserId());
            }
            String json = new Gson().toJson(uIds);

            // A snapshot of the tile view with the new marker is sent as base64 together with the
            // marker location JSON, the text and the mentioned ids.
            String bitmap64 = FileUtil.bitmapToBase64(DimenUtils.captureView(mTileView));
            presenter.showDetail(locationJson, message, json, bitmap64);

        }
    };

    private ImmersiveHandler immersiveHandler;
    private boolean immersive = false;


    private MarkerLayout.MarkerTapListener markerTapListener = new MarkerLayout.MarkerTapListener() {
        @Override
        public void onMarkerTap(View view, int i, int i1) {
            // In edit mode the tapped view is the marker just placed, so a tap on it must not open
            // a label's detail panel.
            if (!editing) {
                // Offset = -translationY + scaledHeight - bottom. For example, with translation
                // -50, scaled height 1000 and marker bottom 900, the offset is 50 + 1000 - 900 =
                // 150.
                markBottomOffset = -mTileView.getTranslationY() + mTileView.getScaledHeight() - view
                        .getBottom();
                DebugLog.debug("markbottom  click:" + markBottomOffset);
                // addMarker stores the label's discussIndex as the tag, so it matches the ids that
                // selectMarkById searches for.
                Integer labelId = (Integer) view.getTag();
                selectMarkById(labelId);
                view.setSelected(true);
            }
        }
    };

    /**
     * A null resource returns without starting anything. Otherwise the resource is wrapped in a
     * bundle under "key_ext"/"key_file", which is where readIntentArgs reads it.
     */
    public static void start(Context context, ResourcesDTO resourcesDTO) {
        if (resourcesDTO == null) {
            return;
        }
        DebugLog.debugWithTag(TAG, "#startActivityForAt: " + ResourcesDTO.class.getClassLoader().toString());
        Intent intent = new Intent(context, FlatViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_file", resourcesDTO);
        intent.putExtra("key_ext", bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        UiHelper.setTranslucentStatusBar(this);
        DebugLog.debugWithTag(TAG, "#onCreate: " + ResourcesDTO.class.getClassLoader().toString());
        // The resource is read before super.onCreate, and configureTileView and checkResourceState
        // depend on it later in this method.
        readIntentArgs();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        immersiveHandler = new ImmersiveHandler(this);
        gson = new Gson();
        setContentView(R.layout.flat_viewer_activity);
        // Views must be bound before initViews touches them, and injection must run before
        // checkResourceState calls the presenter.
        ButterKnife.bind(this);
        injectDependencies();
        initViews();
        checkResourceState();

    }

    /**
     * Asks the presenter about the resource's job. When the resource can be previewed or has a
     * name, the mark controls are hidden and the info button is made invisible; it becomes visible
     * again only when the name is present and the signature is empty.
     */
    private void checkResourceState() {

        presenter.showMessage(resource.getJobId());
        if (ResourceChecks.canPreview(resource) || ResourceChecks.hasName(resource)) {
            showLabelGroups();
            if (ResourceChecks.hasName(resource) && TextUtils.isEmpty(resource.getSignature())) {
                mVResInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mark controls start hidden here and are revealed only later, by presenter callbacks or the
     * first-tile event.
     */
    private void initViews() {
        setupSystemUiListener();
        configureTileView();
        bindClickListeners();
        hideMarkControls();
        mCommentView.setCommentViewListener(commentListener);
        mCommentView.setHideTipInfo(true);
    }

    private void hideMarkControls() {
        mVAddMark.setVisibility(View.GONE);
        mVHideMark.setVisibility(View.GONE);
        mVShowMarkList.setVisibility(View.GONE);
    }

    /**
     * Makes the add, hide and list controls visible.
     */
    @Override
    public void hideMarks() {
        mVAddMark.setVisibility(View.VISIBLE);
        mVHideMark.setVisibility(View.VISIBLE);
        mVShowMarkList.setVisibility(View.VISIBLE);
    }

    private void readIntentArgs() {
        Bundle bundleExtra = getIntent().getBundleExtra("key_ext");
        if (EmptyUtils.isEmpty(bundleExtra)) {
            showError("参数有误!");
            finish();
        }
        resource = (ResourcesDTO) bundleExtra.getSerializable("key_file");
        if (resource == null) {
            showError("参数有误!");
            finish();
        }
        // Shared resources take the detail-request path in onFirstTileLoaded.
        needsRefresh = resource.isShared();
    }

    private void bindClickListeners() {
        mVHome.setOnClickListener(this);
        mVBack.setOnClickListener(this);
        mVResInfo.setOnClickListener(this);
        // This login-based visibility replaces the one configureTileView set just before it in
        // initViews; checkResourceState may change it again.
        mVResInfo.setVisibility(AppInfo.isLogined() ? View.VISIBLE : View.GONE);
        mVAddMark.setOnClickListener(this);
        mVHideMark.setOnClickListener(this);
        mVShowMarkList.setOnClickListener(this);
        mVgMarkRoot.setOnClickListener(this);
        mIvCloseDetail.setOnClickListener(this);
        mTvEditorCancle.setOnClickListener(this);
        mVBtnPre.setOnClickListener(this);
        mVBtnNext.setOnClickListener(this);
    }

    private void setupSystemUiListener() {
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                DebugLog.debugWithTag(TAG, "#onSystemUiVisibilityChange: " + visibility);
                // A cleared FULLSCREEN flag means the system bars came back. Full screen is then
                // re-entered after the handler's 3 s delay, and each new reveal restarts that
                // delay.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    DebugLog.debugWithTag(TAG, "#onSystemUiVisibilityChange: OK");
                    immersive = true;
                    immersiveHandler.scheduleImmersive();
                } else {
                    DebugLog.debugWithTag(TAG, "#onSystemUiVisibilityChange: False");
                    immersive = false;
                }
            }
        });
    }

    private void injectDependencies() {
        AppComponent appComponent = ((BimApplication) getApplication()).getAppComponent();
        FlatViewerComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new FlatViewerActivityModule(this))
                .build()
                .inject(this);
    }

    private void configureTileView() {
        mTileView.setSaveEnabled(true);
        mTileView.setOnTileActionListener(this);
        // A scale of 0 asks the layout to zoom out as far as it allows.
        mTileView.setScale(0);
        boolean shared = resource.isShared();
        mVResInfo.setVisibility(shared ? View.GONE : View.VISIBLE);
        mVResInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tile rendering is paused, and the bus is unregistered so onFirstTileLoaded runs only
        // while the activity is resumed.
        mTileView.pause();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTileView.resume();
        EventBusUtil.register(this);
        StatisUtils.track("05500", (Map) null);

        // Called on every resume, including the return from the user selector, the mark list and
        // the file info screen.
        presenter.onCancel();
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding Picasso requests tagged with the object "A".
        com.squareup.picasso.Picasso.with(this).cancelTag((Object) "A");
        super.onDestroy();
        presenter.onDestroy();
        mTileView.destroy();
        // The view is cleared after destroy, which is why panTo's runnable and closeMarkDetail's
        // end listener check it for null.
        mTileView = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.verboseWithTag(TAG, "... onActivityResult ... requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only request code 1 with RESULT_OK is handled; every other result is only logged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            handleSelectedUsers(data);
            return;
        }
    }

    private void handleSelectedUsers(Intent data) {
        // The selected users are read under the same "parent.selected.users" key that onNewIntent
        // checks.
        ArrayList<UserDTO> userDTOs = data.getParcelableArrayListExtra("parent.selected.users");
        mCommentView.setUserDTOs(userDTOs);
    }

    public void panTo(final double x, final double y) {
        // Posted so the scroll runs after pending layout. x and y are in the 0..512 space set by
        // defineBounds, so 256, 256 is the centre.
        mTileView.post(new Runnable() {
            @Override
            public void run() {
                if (mTileView != null) {
                    mTileView.scrollTo(x, y);
                }
            }
        });
    }

    /**
     {
     "latlng":{
     "lat":1433.5740381774472,
     "lng":9578.590473685165
     },

     "center":{
     "lat":1023.5808665994731,
     "lng":8192.647319798226
     },

     "zoom":0.7000000000000001
     }
     */
    public String buildLocationJson(double x, double y) {
        JsonObject jsonRoot = new JsonObject();

        JsonObject latlng = new JsonObject();
        // Screen y is stored as a negative lat. A marker at y = 100 is saved as lat -100, and
        // drawMarkers negates it back to 100.
        latlng.addProperty("lat", -y);
        latlng.addProperty("lng", x);
        jsonRoot.add("latlng", latlng);

        JsonObject center = new JsonObject();
        // The view's centre values are scaled by 512 to match the marker space, with y negated the
        // same way as latlng.
        center.addProperty("lat", -mTileView.getCenterY() * 512d);
        center.addProperty("lng", mTileView.getCenterX() * 512d);

        jsonRoot.add("center", center);

        float scale = mTileView.getScale();

        // For example, scale 0.5 with 4 levels gives a zoom of 2.0.
        jsonRoot.addProperty("zoom", scale * levelCount);

        return jsonRoot.toString();
    }

    /**
     * x ,y, 为正常放大尺寸，绘制时需要根据缩放计算位置。
     */
    public void addMarker(MotionEvent event, Integer labelId, double x, double y) {
        // A marker for a new, unsaved label has a null tag and no text; saved labels show their
        // discussIndex.
        TextView marker = new TextView(this);
        marker.setBackgroundResource(R.drawable.point_label_selector);
        if (labelId != null) {
            marker.setText(String.valueOf(labelId));
        }
        marker.setGravity(Gravity.CENTER);
        marker.setTextColor(Color.WHITE);
        marker.setTag(labelId);
        // The anchors shift the marker by its own size: 0 leaves its left edge at x, and -0.5
        // lifts it by half its height so its vertical centre sits on y.
        mTileView.addMarker(marker, x, y, 0f, -0.5f);
        locationJson = buildLocationJson(x, y);
        // Only real touches update markBottomOffset. Calls from drawMarkers pass a null event and
        // leave it unchanged.
        if (event != null) {
            float scaledHeight = mTileView.getScaledHeight();
            float scrollY = mTileView.getScrollY();
            // A freshly created view has not been measured, so getHeight() adds 0 here. With
            // scaled height 1200, touch y 400, scroll 300, offset 0 and no translation, this gives
            // 1200 - 700 = 500.
            markBottomOffset = scaledHeight - (event.getY() + scrollY - mTileView.getOffsetY() + marker
                    .getHeight() / 2) + -mTileView.getTranslationY();
            DebugLog.debug("markbottom  add:" + markBottomOffset);
        }
    }

    private void drawMarkers(List<LabelDTO> labels) {
        // Every marker is rebuilt from the list, which also removes the temporary edit-mode
        // marker.
        mTileView.getMarkerLayout().removeAllViews();
        for (LabelDTO labelDTO : labels) {
            String bimData = labelDTO.getBimData();
            // Labels without bimData get no marker but still appear in the pager, so a marker tap
            // or the arrows can select a panel that has no point.
            if (!TextUtils.isEmpty(bimData)) {
                BimDataBO bimDataBO = gson.fromJson(bimData, BimDataBO.class);
                addMarker(null, labelDTO.getDiscussIndex(), bimDataBO.getLatlng().getLng(), -bimDataBO.getLatlng().getLat());
            }
        }
    }

    @Override
    public void showLevels(List<FlatLevelBO> flatLevels) {
        mVgLoadingTip.setVisibility(View.VISIBLE);
        levelCount = flatLevels.size();
        // The first entry is treated as the full-size level, and its origin width and height set
        // the view size.
        FlatLevelBO maxLevel = flatLevels.get(0);
        mTileView.setSize(maxLevel.getOriginWidth(), maxLevel.getOriginHeight());
        mTileView.getDetailLevelManager().resetDetailLevels();
        for (FlatLevelBO flatLevel : flatLevels) {
            // Each level is registered with its own scale and 512×512 tiles; the level object
            // itself is handed over as the tile data.
            mTileView.addDetailLevel(flatLevel.getScale(), flatLevel, 512, 512);
        }

        mTileView.setBackgroundColor(0xffe7e7e7);
        mTileView.setShouldRenderWhilePanning(true);

        mTileView.setMinimumScaleMode(ZoomPanLayout.MinimumScaleMode.FIT);

        //reset bitmaprovider
        ((FlatTileLoader) (bitmapProvider.get())).reset();
        mTileView.setBitmapProvider(bitmapProvider.get());

        // Maps both axes to 0..512 whatever the image size. All marker, pan and location
        // coordinates use this space.
        mTileView.defineBounds(0.0, 0.0, 512.0, 512.0);
        panTo(256, 256);
        // The tap listener is attached only once levels exist.
        mTileView.getMarkerLayout().setMarkerTapListener(this.markerTapListener);

    }

    /**
     * 设置沉浸式全屏
     */
    private void applyImmersiveFlags() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // The IMMERSIVE flag is added only on API 19 and up, and the light status bar only on API
        // 23 and up.
        if (Build.VERSION.SDK_INT >= 19)
            flags = flags | View.SYSTEM_UI_FLAG_IMMERSIVE;
        if (Build.VERSION.SDK_INT >= 23)
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        //同时隐藏navbar 和statusbar
        decorView.setSystemUiVisibility(flags);
    }

    /** 切换状态栏和标题栏的显隐 */
    private void toggleTitleBar() {
        // isShown also checks ancestors, so a container hidden through a parent counts as hidden.
        if (mVgTitleContainer.isShown()) {
            hideTitleBar();
        } else {
            showTitleBar();
        }
    }

    private void showTitleBar() {
        mVgTitleContainer.setVisibility(View.VISIBLE);
        mVHome.setVisibility(View.VISIBLE);
    }

    private void hideTitleBar() {
        mVgTitleContainer.setVisibility(View.GONE);
        mVHome.setVisibility(View.GONE);
    }

    @Override
    public boolean onTileAction(MotionEvent event, double x, double y, int width, int height) {
        DebugLog.debug("mark  event:" + x + "--" + y);
        if (editing) {
            // Only taps strictly inside the drawn area count. Pixel coordinates become 512 space;
            // for example, x = 300 in a width of 1200 becomes 128.
            if (x > 0 && x < width && y > 0 && y < height) {
                // Existing markers are removed so only the new marker shows while editing.
                mTileView.getMarkerLayout().removeAllViews();
                addMarker(event, null, x / width * 512d, y / height * 512d);
                adjustForComment();
            }
        }
        applyImmersiveFlags();
        toggleTitleBar();
        // Every tap is consumed, reapplies immersive mode and toggles the title bar, whether or
        // not a marker was placed.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyImmersiveFlags();
        }
    }

    @Override
    public void onRetry() {
        // Repeats the initial job request made in checkResourceState.
        presenter.showMessage(resource.getJobId());
    }

    @Override
    public void onClick(View v) {
        String id = null;
        String s = null;
        // id and s hold a statistics event sent after the switch. Add-mark tracks its own event
        // inside its case instead.
        switch (v.getId()) {

            case R.id.iv_unity_home_view:
                mTileView.setScale(0);
                panTo(256, 256);

                id = "05501";
                s = editing ? "addpostil" : "fileview";
                break;

            case R.id.tv_unity_add_mark:
                enterEditor();

                StatisUtils.track("05502", (Map) null);
                break;
            case R.id.tv_unity_file_info:

                openFileInfo();

                id = "06505";
                s = "fileview";
                break;
            case R.id.title_left_btn:
                onBackPressed();
                break;
            case R.id.tv_unity_hide_mark:
                toggleHideMarks();
                break;
            case R.id.tv_unity_show_list:
                openMarkList();
                break;

            case R.id.iv_unity_mark_list_arrow_right:
                // The arrows step through the sorted labels with wrap-around and select the label
                // found.
                int id1 = nextLabelId();
                selectMarkById(id1);
                break;
            case R.id.iv_unity_mark_list_arrow_left:
                id1 = previousLabelId();

                selectMarkById(id1);
                break;
            case R.id.iv_unity_mark_close:
                // The panel is closed and every marker is deselected.
                closeMarkDetail();

                clearMarkSelection();

                break;
            case R.id.tv_unity_editor_cancel:
                exitEditor();
                break;

        }

        if (id != null) {
            StatisUtils.track(id, s, null);
        }
    }

    /**
     * Unselects every marker view without touching the panel.
     */
    private void clearMarkSelection() {
        MarkerLayout markerLayout = mTileView.getMarkerLayout();
        for (int i = 0; i < markerLayout.getChildCount(); i++) {
            markerLayout.getChildAt(i).setSelected(false);
        }
    }

    private void highlightMark(Integer topId) {
        MarkerLayout markerLayout = mTileView.getMarkerLayout();
        for (int i = 0; i < markerLayout.getChildCount(); i++) {
            View view = markerLayout.getChildAt(i);
            // Marker tags are compared by equals. The matched marker also refreshes
            // markBottomOffset for keepSelectedMarkVisible.
            if (((Integer) view.getTag()).equals(topId)) {
                view.setSelected(true);
                markBottomOffset = -mTileView.getTranslationY() + mTileView.getScaledHeight() - view
                        .getBottom();
                DebugLog.debug("markbottom  highlight:" + markBottomOffset + "=" + mTileView.getTranslationY() + "---" + mTileView.getScaledHeight() + "---" + view
                        .getBottom());
            } else {
                view.setSelected(false);
            }
        }
    }

    private int nextLabelId() {
        int currentItem = mVpLabelList.getCurrentItem();
        int size = labels.size();
        // Wraps forward: current page 2 of 3 gives index 0.
        int id = labels.get((currentItem + 1) % size).getDiscussIndex();
        return id;
    }

    private int previousLabelId() {
        int currentItem = mVpLabelList.getCurrentItem();
        int size = labels.size();
        // Adding size keeps the index non-negative: current page 0 of 3 gives (0 - 1 + 3) % 3 = 2.
        int id = labels.get((currentItem - 1 + size) % size).getDiscussIndex();
        return id;
    }

    private void toggleHideMarks() {
        boolean showMark = false;
        // Selected means markers are hidden. Pressing while unselected removes all markers and
        // relabels the button "显示标注"; pressing again redraws them.
        if (!mVHideMark.isSelected()) {
            showMark = true;
        }
        if (showMark) {
            mTileView.getMarkerLayout().removeAllViews();
        } else {
            drawMarkers(labels);
        }
        mVHideMark.setSelected(showMark);
        mVHideMark.setText(showMark ? "显示标注" : "隐藏标注");
        StatisUtils.track("05503", showMark ? "hide" : "display", null);
    }

    @Override
    public void hideLabels() {
        // Makes all four controls visible, including file info.
        mVAddMark.setVisibility(View.VISIBLE);
        mVHideMark.setVisibility(View.VISIBLE);
        mVShowMarkList.setVisibility(View.VISIBLE);
        mVResInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLabelGroups() {
        mVAddMark.setVisibility(View.GONE);
        mVHideMark.setVisibility(View.GONE);
        mVShowMarkList.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the info button's layout space.
        mVResInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyLabels() {
        // Hands the empty-label case to the presenter, clearing its tip and state.
        presenter.hideTip();
        presenter.clearState();
    }

    @Override
    public void hideEmptyLabels() {
        // Hides the add control while keeping hide and list visible.
        mVAddMark.setVisibility(View.GONE);
        mVHideMark.setVisibility(View.VISIBLE);
        mVShowMarkList.setVisibility(View.VISIBLE);
    }

    private void openMarkList() {

        FileMarkListActivity.start(this, resource, false);

        StatisUtils.track("06504", "fileview", null);
    }

    @Override
    public void showLabelList(List<LabelDTO> labelDTOList) {
        // The list's contents are replaced in place so the same instance stays shared.
        labels.clear();
        labels.addAll(labelDTOList);
        Collections.sort(labels);
        // A new adapter is built on every call, each with its own observer.
        labelAdapter = new LabelPagerAdapter(getFragmentManager(), labels, this);
        mVpLabelList.setAdapter(labelAdapter);
        // Arrows are shown only when more than one label exists; the observer reruns this check on
        // each notifyDataSetChanged.
        labelAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int count = labels.size();
                if (count <= 1) {
                    mVBtnNext.setVisibility(View.GONE);
                } else {
                    mVBtnNext.setVisibility(View.VISIBLE);
                }
                mVBtnPre.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
            }
        });
        drawMarkers(labels);
        setupPageListener();
        showTitleBar();
    }

    private void setupPageListener() {
        int size = labels.size();
        // This only hides the arrows. They are shown again by a page change or a data change.
        if (size <= 1) {
            mVBtnNext.setVisibility(View.GONE);
            mVBtnPre.setVisibility(View.GONE);
        }
        //pager 左右手势滑动打点
        if (pageChangeListener != null) {
            mVpLabelList.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int size = labels.size();
                StatisUtils.track("05515", (Map) null);

                if (size <= 1) {
                    mVBtnNext.setVisibility(View.GONE);
                } else {
                    mVBtnNext.setVisibility(View.VISIBLE);
                }
                mVBtnPre.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
            }
        };
        mVpLabelList.addOnPageChangeListener(pageChangeListener);
    }

    private void showMarkDetail() {
        // Does nothing with no labels, so the panel never opens empty.
        if (labels.isEmpty()) {
            return;
        }
        mVgMarkRoot.setVisibility(View.VISIBLE);
        // bringToFront keeps the close button above the pager.
        mIvCloseDetail.bringToFront();
        mIvCloseDetail.setVisibility(View.VISIBLE);
        mVHome.setVisibility(View.VISIBLE);

    }

    private void enterEditor() {
        editing = true;
        mVgEditorRoot.setVisibility(View.VISIBLE);
        mVg2DEditorTitle.setVisibility(View.VISIBLE);
        // The comment box stays hidden until a tap places the marker; adjustForComment then shows
        // it.
        mCommentView.setVisibility(View.GONE);
        mVgEditorRoot.setClickable(false);
        hideTitleBar();
    }

    public void exitEditor() {
        // Redrawing replaces the temporary marker with the saved labels before editing ends.
        drawMarkers(labels);
        editing = false;
        mCommentView.clearAll();
        float translationY = mTileView.getTranslationY();
        // When the tile view was slid up for the comment box, it slides back first; both paths end
        // in hideEditorRoot, which restores the title bar.
        if (translationY != 0) {
            returnToOrigin(translationY);
        } else {
            hideEditorRoot();
        }

    }

    private void closeMarkDetail() {
        float translationY = mTileView.getTranslationY();
        if (translationY != 0) {
            // Slides the view back to translation 0, then hides the panel.
            mTileView.animate().translationYBy(-translationY).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mTileView != null) {
                        // animate() reuses one animator per view, so the listener is cleared to
                        // stop it firing on later animations.
                        mTileView.animate().setListener(null);
                    }
                    mVgMarkRoot.setVisibility(View.GONE);
                    mIvCloseDetail.setVisibility(View.GONE);
                    showTitleBar();
                }
            }).start();
        } else {
            mVgMarkRoot.setVisibility(View.GONE);
            mIvCloseDetail.setVisibility(View.GONE);
            showTitleBar();
        }
    }

    private void hideMarkDetail() {
        closeMarkDetail();
    }

    private void selectMarkById(Integer topId) {
        //position是面板的index，和上方标注的点无关
        hideTitleBar();

        int clickIndex = -1;
        for (int i = 0; i < labels.size(); i++) {
            LabelDTO labelDTO = labels.get(i);
            Integer id = labelDTO.getDiscussIndex();
            // discussIndex is matched against the marker tag; the resulting index is the pager
            // page to show.
            if (id.equals(topId)) {
                clickIndex = i;
                break;
            }
        }
        //如果面板找不到选中的点
        if (clickIndex < 0) {
            return;
        }
        //选中打点
        highlightMark(topId);
        //显示面板
        showMarkDetail();
        //显示当前面板
        mVpLabelList.setCurrentItem(clickIndex, false);
        //保持用户选中的那个点可见
        keepSelectedMarkVisible();
    }

    /**
     * Slides the tile view up so the selected marker keeps at least 120dp above the panel, then
     * pans to that marker.
     */
    private void keepSelectedMarkVisible() {
        //不足xx px 时向上移动xx px
        float leastVisibleSpace = DimenUtils.dpToPx(120);
        // At density 2, 120dp is 240px; an offset of 100 needs 140px more, so the view moves up
        // 140 and the panel opens when it stops.
        float moreSpace = leastVisibleSpace - markBottomOffset;

        if (moreSpace > 0) {
            ViewPropertyAnimator animator = mTileView.animate();
            // Any running translation is cancelled, so the new move starts from the current
            // position.
            if (animator != null) {
                animator.cancel();
            }

            mTileView.animate().translationYBy(-moreSpace).withEndAction(new Runnable() {
                @Override
                public void run() {
                    //translation 结束后再显示底部标注面板，防止过度绘制。
                    showMarkDetail();
                }
            }).start();
        } else {
            if (mTileView.getTranslationY() < 0) {
                // When the view is already raised and the marker would still clear the threshold
                // at translation 0, it slides back down; ViewPropertyAnimator starts this on its
                // own without start().
                if (markBottomOffset + mTileView.getTranslationY() > leastVisibleSpace) {
                    mTileView.animate().translationYBy(-mTileView.getTranslationY());
                }
            }
        }

        scrollToMark();
    }

    private void scrollToMark() {
        float scale = mTileView.getScale();
        // Below scale 0.1 the view is left unpanned.
        if (scale < 0.1f) {
            return;
        }
        MarkerLayout markerLayout = mTileView.getMarkerLayout();
        for (int i = 0; i < markerLayout.getChildCount(); i++) {
            View view = markerLayout.getChildAt(i);
            if (view.isSelected()) {
                double bottom = view.getBottom();
                double left = view.getRight();
                // The marker's right and bottom pixel edges are turned into 512 space; for
                // example, right 600 of scaled width 1200 becomes 256.
                panTo(left / mTileView.getScaledWidth() * 512, bottom / mTileView.getScaledHeight() * 512);
                break;
            }
        }
    }

    /**
     * 为评论输入框预留空间后显示评论框
     */
    private void adjustForComment() {
        //不足xx px 时向上移动xx px
        int reservedSpace = DimenUtils.dpToPx(92);
        if (markBottomOffset < reservedSpace) {
            scrollTileBy((int) (reservedSpace - markBottomOffset));
        } else {
            showCommentView(null);
        }
    }

    private void scrollTileBy(int moreSpace) {
        // The comment box is shown right away, without waiting for the slide to finish.
        mTileView.animate().translationYBy(-moreSpace).start();
        showCommentView(null);
    }

    private void returnToOrigin(float moreSpace) {
        // The distance is read again from the view, so the move always returns translation to 0.
        float translationY = mTileView.getTranslationY();
        mTileView.animate().translationYBy(-translationY).start();
        hideEditorRoot();
    }

    private void showCommentView(ValueAnimator updatedAnimator) {
        mCommentView.setVisibility(View.VISIBLE);
        mCommentView.setOnClickListener(null);
        // Focus is requested 100 ms after the box becomes visible.
        mCommentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommentView.requestFocus();
            }
        }, 100);

    }

    private void hideEditorRoot() {
        // Whatever its previous state, the title bar is shown again.
        if (mVgEditorRoot.isShown()) {
            mVgEditorRoot.setVisibility(View.GONE);
        }
        showTitleBar();
    }

    @Override
    public void showLabel(LabelDTO labelDTO) {
        // Called after a label is saved: editing ends, and the new label is added, sorted, counted
        // and drawn.
        exitEditor();
        labels.add(labelDTO);
        Collections.sort(labels);
        labelAdapter.notifyDataSetChanged();
        presenter.showProgress(labels.size());
        drawMarkers(labels);
        mCommentView.reset();
        showError("标注成功");
        // The markers were just redrawn, so the hide toggle returns to unselected and the text
        // below reads "隐藏标注".
        mVHideMark.setSelected(false);
        mVHideMark.setText(mVHideMark.isSelected() ? "显示标注" : "隐藏标注");
    }

    @Override
    public void showMarkName(String topicId) {
        // An empty id skips removal, but the count, panel and markers still refresh.
        if (!TextUtils.isEmpty(topicId)) {
            removeLabel(topicId);
        }
        presenter.showProgress(labels.size());
        hideMarkDetail();
        labelAdapter.notifyDataSetChanged();
        drawMarkers(labels);
        showTitleBar();
    }

    /**
     * 只删除一个标注
     */
    private void removeLabel(@NonNull String topicId) {
        DebugLog.verboseWithTag(TAG, "topicId:" + topicId);
        // Only the first label whose discussId matches is removed. Removal happens after the loop
        // so the list isn't changed while it is iterated.
        LabelDTO labelDTO = null;
        for (LabelDTO t : labels) {
            if (t.getDiscussId().equals(topicId)) {
                labelDTO = t;
                break;
            }
        }
        if (labelDTO != null) {
            labels.remove(labelDTO);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Users chosen in the selector can also arrive as a new intent carrying the same extra.
        if (intent.hasExtra("parent.selected.users")) {
            handleSelectedUsers(intent);
        }
    }

    @Override
    public ResourcesDTO getResource() {
        return resource;
    }

    @Override
    public void clearMarks() {
        // Ignores repeated calls while a dialog is already showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = LoadingDialogs.show(this);
    }

    @Override
    public void refreshMarks() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMarkCount(String s) {
        mVShowMarkList.setText(s);
    }

    //跳转到资源详情界面
    private void openFileInfo() {
        FileInfoActivity.start(this, resource, false);

    }

    @Override
    public void showResource(ResourcesDTO resource) {
        // Replaces the resource used by later presenter calls and screens.
        this.resource = resource;
    }

    @Override
    public void showError(String message) {
        ToastHelper.showShortToast(message);
    }

    @Override
    public void showInitialView() {

    }

    @Override
    public void hideInitialView() {
        // Swaps the drawing and title for the state view's loading display.
        mBsvSate.showInitLoading();
        mBsvSate.setVisibility(View.VISIBLE);
        mTileView.setVisibility(View.GONE);
        mVgTitleContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingState() {
        // Reverses hideInitialView, showing the drawing and title again.
        mBsvSate.setVisibility(View.GONE);
        mTileView.setVisibility(View.VISIBLE);
        mVgTitleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showToast(String message) {
        // The state view's retry button calls back into onRetry.
        mBsvSate.showLoadErrorWithRetry(message, this);
    }

    @Override
    public void showResourceDetail(final ResourcesDTO dto) {
        // Saved first, so openNewVersion always has the resource to switch to.
        pendingResource = dto;
        // On Wi-Fi the download starts and the new version opens at once. Otherwise a tip reading
        // "检测到新版本" is shown, and tapping it asks the user.
        if (NetworkUtils.isWifi()) {
            downloadNewVersion(dto);
            openNewVersion();
        } else {
            mVgLoadingTip.setVisibility(View.VISIBLE);
            mPbUpdating.setVisibility(View.GONE);
            mTvMessage.setText("检测到新版本");
            mVgLoadingTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptOpenNewVersion(dto);
                }
            });
        }
    }

    private void downloadNewVersion(ResourcesDTO resource) {
        // The resource is converted with DataMapper before it is handed to the download service.
        DownloadResService.startDownload(this, DataMapper.toDownloadPO(resource));
        showDownloadingNewVersion(resource);
        showError("新版本下载中，请稍候");

    }

    /**
     * 提示用户打开新版本资源
     *
     * @param newResource 更改后的新资源
     */
    private void promptOpenNewVersion(final ResourcesDTO newResource) {
        // The dialog can't be dismissed by back or by tapping outside. "稍后" hides the tip, and
        // "打开" drops the tap handler and switches versions.
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage("该文件已被更新，是否打开新版本？")
                .setCancelable(false)
                .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog1.dismiss();
                        mVgLoadingTip.setOnClickListener(null);
                        mVgLoadingTip.setVisibility(View.GONE);
                    }
                })
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog1.dismiss();
                        mVgLoadingTip.setOnClickListener(null);
                        openNewVersion();
                    }
                })
                .create()
                .show();
    }

    /**
     * 显示新版本下载中的提示
     *
     * @param newResource 更改后的新资源
     */
    private void showDownloadingNewVersion(final ResourcesDTO newResource) {
        // Shows the tip with progress; tapping it only repeats the toast.
        this.pendingResource = newResource;
        mVgLoadingTip.setVisibility(View.VISIBLE);
        mPbUpdating.setVisibility(View.VISIBLE);
        mTvMessage.setText("新版本下载中...");
        mVgLoadingTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showError("新版本下载中，请稍候");
            }
        });
    }

    private void openNewVersion() {
        // The tile loader is reset before the resource switches.
        showLoadingMessage();
        //切换资源版本后进行一下刷新
        resource = pendingResource;
        // The presenter is asked about the new resource only on Wi-Fi.
        if (NetworkUtils.isWifi()) {
            presenter.showResource(pendingResource);
            presenter.showResourceWithFlag(pendingResource, false);
        }
        // The count is reset to 0 and all labels and markers are cleared before the new version's
        // labels load.
        presenter.showProgress(0);
        showLabelList(Collections.EMPTY_LIST);
        presenter.showTip(pendingResource.getJobId());

    }

    private void showLoadingMessage() {
        mPbUpdating.setVisibility(View.VISIBLE);
        String message = "新版本下载中...";
        String tip = "新版本下载中，请稍候";
        // Off Wi-Fi, the messages change from downloading to loading.
        if (!NetworkUtils.isWifi()) {
            message = "新版本加载中...";
            tip = "新版本加载中，请稍候";
        }
        showError(tip);
        mTvMessage.setText(message);
        ((FlatTileLoader) bitmapProvider.get()).reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstTileLoaded(LoadEvent event) {
        // The tip stays visible for 2 s after the first tile arrives before the labels are
        // requested.
        mVgLoadingTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVgLoadingTip.setVisibility(View.GONE);
                // Shared resources ask the presenter for details first. Resources not opened from
                // an approval (no prsId) load labels, the project status for the mark controls,
                // and the label count. Otherwise the mark controls stay hidden.
                if (needsRefresh) {
                    presenter.showMessageWithCode(resource.getPrjId(), resource.getResId(), resource
                            .getVersionId());
                } else if (!ResourceChecks.hasName(resource)) {
                    showEmptyLabels();
                    presenter.onConfirm();
                    presenter.refreshState();
                } else {
                    hideMarkControls();
                }
            }
        }, 2000);
    }

    /**
     * Holds the activity weakly, so a pending message doesn't keep a destroyed activity alive;
     * messages are ignored once it is gone.
     */
    private static class ImmersiveHandler extends Handler {
        private static final int MSG_ENTER_IMMERSIVE = 1814;

        private final WeakReference<FlatViewerActivity> activityRef;

        /**
         * The default Handler constructor binds to the creating thread's looper, which is the main
         * thread since onCreate creates it.
         */
        public ImmersiveHandler(FlatViewerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void scheduleImmersive() {
            DebugLog.debugWithTag(TAG, "##sendEnterImmersive");
            // Only one message is pending at a time, so each call restarts the 3 s countdown.
            removeMessages(MSG_ENTER_IMMERSIVE);
            sendEmptyMessageDelayed(MSG_ENTER_IMMERSIVE, 3000L);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ENTER_IMMERSIVE: {
                    activityRef.get().applyImmersiveFlags();
                    break;
                }
            }
            super.handleMessage(msg);
        }
    }


}
