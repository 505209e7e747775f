/*
 * Runs a camera screen that previews through a SurfaceView, captures a JPEG and sends it down one
 * of two paths: a scene photo that is watermarked, saved and uploaded, or a document photo that
 * goes to a crop view. The presenter supplies the folder list kept in the shared folders field.
 * The selected entry in that list decides where a photo is stored, and the same list drives the
 * panel that slides in and out. The camera is opened in onResume and released in onPause or
 * surfaceDestroyed, and the surface callbacks restart the preview. A shot passes from onClick
 * through takePicture, handlePhotoData and savePhoto to onBitmapReady, which writes, compresses,
 * tags and uploads the file off the main thread.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.domain.usecase.CompressImagesUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.UploadService;
import com.netease.bimdesk.ui.di2.TakePhotoComponent;
import com.netease.bimdesk.ui.di2.TakePhotoActivityComponent;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.errors.CameraHelper;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.PhotoPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseTakePhotoActivity;
import com.netease.bimdesk.ui.view.adapter.ChooseProjectAdapter;
import com.netease.bimdesk.ui.view.contract.WeatherView;
import com.netease.bimdesk.ui.view.widget.CrosshairView;
import com.netease.bimdesk.ui.view.widget.PathSurfaceView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the surface callback and as the click listener for every button wired in initViews. As
 * the WeatherView, it also receives folder and weather results from the presenter.
 */
public class TakePhotoActivity extends BaseTakePhotoActivity implements SurfaceHolder.Callback, View.OnClickListener, WeatherView {

    public static final String TAG = TakePhotoActivity.class.getName();

    @BindView(R.id.tv_camera_back)
    protected TextView mCameraClose;
    @BindView(R.id.iv_camera_shot)
    protected ImageView mCameraShot;
    @BindView(R.id.iv_flash_light)
    protected ImageView mFlashLight;
    @BindView(R.id.iv_tab_white_light)
    protected ImageView mTabWhiteLight;
    @BindView(R.id.iv_white_light)
    protected ImageView mWhiteLight;
    @BindView(R.id.rl_camera_panel)
    protected RelativeLayout mCameraPanel;
    @BindView(R.id.fl_preview)
    protected FrameLayout mFrameLayout;
    @BindView(R.id.rv_camera_folder_select)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_unexpand_tip)
    protected TextView mUnExpandTip;
    @BindView(R.id.iv_unexpand)
    protected ImageView mUnExpand;
    @BindView(R.id.sv_camera_preview)
    protected SurfaceView mSurfaceView;
    @BindView(R.id.tv_preview_weather)
    protected TextView mTxtWeather;
    @BindView(R.id.tv_preview_location)
    protected TextView mTxtLocation;

    @BindView(R.id.ll_photo_tab)
    protected LinearLayout mPhotoTab;
    @BindView(R.id.tv_photo_title)
    protected TextView mPhotoTitle;
    @BindView(R.id.iv_photo_tip)
    protected ImageView mPhotoTip;
    @BindView(R.id.ll_doc_tab)
    protected LinearLayout mDocTab;
    @BindView(R.id.tv_doc_title)
    protected TextView mDocTitle;
    @BindView(R.id.iv_doc_tip)
    protected ImageView mDocTip;

    @BindView(R.id.rl_pic_report_item)
    protected RelativeLayout mStatusItem;
    @BindView(R.id.tv_pic_report_name)
    protected TextView mStatusItemName;
    @BindView(R.id.iv_pic_report_icon)
    protected ImageView mStatusItemIcon;
    @BindView(R.id.iv_photo_preview)
    protected ImageView mPhotoPreview;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private CrosshairView focusView;

    TakePhotoActivityComponent component;

    @Inject
    PhotoPresenter presenter;

    @Inject
    CompressImagesUseCase fileSearchUseCase;

    private int screenWidth, screenHeight, previewHeight;

    private int cameraId = 0;
    /**
     * Holds the torch state for the flash button: 1 after enableTorch and 2 after disableTorch.
     * Starting at 2 means the first tap turns the torch on. At shot time, a value of 2 switches
     * the flash to auto for that capture.
     */
    private int flashMode = 2;
    /**
     * Becomes true only when startPreview finishes every step, and is cleared by a shot and by
     * releaseCamera. The shutter button does nothing while this is false, so a second tap before
     * the preview restarts is ignored.
     */
    private boolean previewing = false;
    /**
     * True while the folder list is on screen. The list-hiding animation runs only while this is
     * true, the list-showing one only while it is false, and each flips it; showFoldedStatus also
     * sets it false without animating.
     */
    private boolean listExpanded = true;
    /**
     * Holds the arrow's target angle, which each list animation toggles between 0 and 180. For
     * example, 0 becomes 180, and then (180 + 180) % 360 gives 0.
     */
    private float arrowRotation = 0;

    /**
     * Holds the location text drawn into the watermark. It is set only from a successful location
     * fix.
     */
    private String location;
    /**
     * Holds the last successful fix, which is passed to writeExifInfo. It stays null until a fix
     * with error code 0 arrives, and a later failure leaves it unchanged.
     */
    private AMapLocation gpsInfo;
    /**
     * Holds the weather text from showWeather, which takePicture appends to the timestamp line.
     */
    private String weather;

    /**
     * Returns null for a null context and does not start anything. It is the only launcher that
     * adds the notification_flag extra.
     */
    public static Intent createIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    /**
     * 启动拍照
     *
     * @param context Context
     */
    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TakePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动拍照，并跳转到对应文件夹
     *
     * @param context      Context
     * @param resourcesDTO ResourcesDTO
     */
    public static void startWithFolder(Context context, ResourcesDTO resourcesDTO) {
        // onNewIntent reads the folder extra, then selects that folder or adds it to the front of
        // the list.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("folder_info", resourcesDTO);
        context.startActivity(intent);
    }

    public static void startWithProject(Context context, ProjectDetailDTO resourcesDTO) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TakePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * onNewIntent reads this path and decodes it into uploadBitmap.
     */
    public static void startWithFile(Context context, String path) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("upload_file", path);
        context.startActivity(intent);
    }

    /**
     * The order matters here. Views must be bound before initViews touches them, screen size must
     * be known before the crosshair is sized, and injection must finish before the presenter loads
     * the user's folders.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        initComponent();
        initScreenSize();
        initViews();
        presenter.loadResSources(AppInfo.getInstance().getUserId());
    }

    private void initComponent() {
        // Builds the activity graph on top of the application's component and injects presenter
        // and fileSearchUseCase into this activity.
        component = TakePhotoComponent.builder()
                .appComponent(((BimApplication) getApplication()).getAppComponent())
                .module(new TakePhotoActivityComponent.TakePhotoActivityModule(this))
                .build();
        component.inject(this);
    }

    /**
     * Handles a relaunch of this existing activity. An upload_file path takes priority: the file
     * is decoded into uploadBitmap, message 2 is posted after 1500 ms, and the folder logic is
     * skipped. Otherwise, a folder extra whose status is not 2 becomes the selected folder.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String path = intent.getStringExtra("upload_file");
            if (!TextUtils.isEmpty(path)) {
                uploadBitmap = BitmapFactory.decodeFile(path);
                handler.sendEmptyMessageDelayed(2, 1500);
                return;
            }
            ResourcesDTO resourcesDTO = (ResourcesDTO) intent.getSerializableExtra("folder_info");
            if (resourcesDTO != null && resourcesDTO.getResStatus() != 2) {
                presenter.loadFileInfo(resourcesDTO.getPrjId(), resourcesDTO.getResId());
                int size = folders.size();
                boolean isInList = false;
                // Leaves only the entry whose resId matches the incoming folder selected, and
                // persists every entry's flag through updateResource.
                for (int i = size - 1; i >= 0; i--) {
                    ResourcesDTO replicaDTO = folders.get(i);
                    if (replicaDTO.getResId().equals(resourcesDTO.getResId())) {
                        replicaDTO.setSelected(true);
                        isInList = true;
                    } else {
                        replicaDTO.setSelected(false);
                    }
                    presenter.updateResource(replicaDTO);
                }
                // Puts a folder that is not yet listed at the front. When the list already holds 8
                // entries, index 7 is removed first, so a list of 8 stays at 8.
                if (!isInList) {
                    if (folders.size() == 8) {
                        folders.remove(7);
                    }
                    resourcesDTO.setSelected(true);
                    presenter.updateResource(resourcesDTO);
                    folders.add(0, resourcesDTO);
                }
                adapter.setItems(folders);
                // With more than three entries, the list is fixed at 200dp tall. With three or
                // fewer, its layout params are left as they are.
                if (folders.size() > 3) {
                    mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DimenUtils.dp2px(200)));
                }
                // A photo taken before any folder existed was held as pending by savePhoto, and it
                // is saved now that a folder has arrived.
                if (hasPendingPhoto) {
                    savePhoto(pendingBitmap);
                }
                // A newly added folder passes true, which lets the hiding slide travel 50dp
                // further when the list is shorter than 200dp. The call does nothing if the list
                // is already hidden.
                expandList(!isInList);
            }
        }
    }

    private void initViews() {
        //显示时间
        mTxtWeather.setText(DateUtils.formatDateMinute(System.currentTimeMillis()));

        cropView = new PathSurfaceView(this);
        // The crosshair is a quarter of the screen width and starts centred in the preview frame.
        focusView = new CrosshairView(this, screenWidth / 4);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        focusView.setLayoutParams(params);
        focusView.setVisibility(View.VISIBLE);
        mFrameLayout.addView(focusView);
        // A single-pointer press hides the folder list and moves focus to the touch point.
        // Returning true consumes every event on the preview.
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (event.getPointerCount() == 1) {
                            expandList(false);
                            showFocusIndicator(event.getX(), event.getY());
                        }
                        break;
                }
                return true;
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
        // Forwards every touch on the camera panel to the gesture detector and consumes it.
        mCameraPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(lm);
        adapter = new ChooseProjectAdapter(mContext);
        // Shows the adapter's footer row. A tap on it matches no folder index in
        // folderSelectListener.
        adapter.setShowFooter(true);
        adapter.setOnItemClickListener(folderSelectListener);
        mRecyclerView.setAdapter(adapter);

        surfaceHolder = mSurfaceView.getHolder();
        // The surface callbacks below start, restart and stop the preview as the surface is
        // created, changed and destroyed.
        surfaceHolder.addCallback(this);

        mCameraShot.setOnClickListener(this);
        mCameraClose.setOnClickListener(this);
        mFlashLight.setOnClickListener(this);
        mUnExpand.setOnClickListener(this);
        mUnExpandTip.setOnClickListener(this);
        mPhotoTab.setOnClickListener(this);
        mDocTab.setOnClickListener(this);

        // If isPhotoMode is already true, switchTab returns at once and no tab styling or
        // animation is applied.
        switchTab(true);
    }

    /**
     * Selects only the tapped position, loads file info for it, persists every entry's flag and
     * then hides the list. A position outside folders, such as the footer, leaves every entry
     * unselected.
     */
    ChooseProjectAdapter.OnItemClickListener folderSelectListener = new ChooseProjectAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            StatisUtils.track("15104");
            for (int i = folders.size() - 1; i >= 0; i--) {
                ResourcesDTO replicaDTO = folders.get(i);
                if (pos == i) {
                    replicaDTO.setSelected(true);
                    presenter.loadFileInfo(replicaDTO.getPrjId(), replicaDTO.getResId());
                } else {
                    replicaDTO.setSelected(false);
                }
                presenter.updateResource(replicaDTO);
            }
            adapter.setItems(folders);
            expandList(false);
        }
    };

    private void initScreenSize() {
        // Sizes are in pixels. They feed the preview and picture size choice, the crosshair size,
        // the photo scaling and the preview animation's starting point.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * A null or empty result hides the toggle controls and keeps the previous folders. Otherwise
     * it replaces folders, shows the status row and hides the list without animating.
     */
    @Override
    public void showResourceList(List<ResourcesDTO> folder) {
        if (CollectionUtils.isEmpty(folder)) {
            mUnExpand.setVisibility(View.GONE);
            mUnExpandTip.setVisibility(View.GONE);
            return;
        }
        folders = folder;
        showFoldedStatus();
        adapter.setItems(folders);
        if (folders.size() > 3) {
            mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(200)));
        }
    }

    @Override
    public void showWeather(WeatherDTO weatherDTO) {
        // When weatherDTO or its data is null, the previous weather and text are kept.
        if (weatherDTO != null && weatherDTO.getData() != null) {
            weather = weatherDTO.getData().getWeather();
            mTxtWeather.setText(DateUtils.formatDateMinute(System.currentTimeMillis()) + "  " +
                    weather);
        }
    }

    /**
     * Finds the first selected folder, or index 0 when none is selected, marks it selected and
     * shows "project/folder" in the status row. For example, flags [false, true, true] give index
     * 1, and [false, false] give index 0.
     */
    private void showFoldedStatus() {
        mStatusItem.setVisibility(View.VISIBLE);
        int index = 0;
        while (index < folders.size() && !folders.get(index).isSelected()) {
            index++;
        }
        if (index == folders.size()) {
            index = 0;
        }
        if (folders.size() > 0) {
            folders.get(index).setSelected(true);

            mStatusItemName.setText(folders.get(index).getPrjTitle() + "/" + folders.get(index).getResName());
        }

        // Hides the list directly. This sets the panel state without going through the slide
        // animation.
        mRecyclerView.setVisibility(View.GONE);
        listExpanded = false;
        mUnExpandTip.setText("展开");
        mUnExpand.setImageResource(R.drawable.camera_expand);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_photo_tab:
                switchTab(true);
                break;
            case R.id.ll_doc_tab:
                switchTab(false);
                break;
            case R.id.tv_unexpand_tip:
            case R.id.iv_unexpand:
                // Toggles the list: hides it when it is shown and shows it when it is hidden.
                StatisUtils.track("15106");
                if (listExpanded) {
                    expandList(false);
                } else {
                    collapseList();
                }
                break;
            case R.id.iv_camera_shot:
                StatisUtils.track("15103", isPhotoMode ? "_scene" : "_doc", null);
                // The shutter acts only while previewing. With the torch off (flashMode 2), the
                // flash is set to auto for the shot; with the torch on, the parameters stay in
                // torch mode.
                if (previewing) {
                    Camera.Parameters p = camera.getParameters();
                    if (flashMode == 2) {
                        p.setFlashMode("auto");
                        camera.setParameters(p);
                    }
                    takePicture();
                    previewing = false;
                }
                break;
            case R.id.tv_camera_back:
                onBackPressed();
                break;
            case R.id.iv_flash_light:
                // Toggles the torch. Any other flashMode value does nothing.
                switch (flashMode) {
                    case 1:
                        disableTorch();
                        break;
                    case 2:
                        enableTorch();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it restyles the two tabs, flashes the
     * white tab light from 0 to 0.7 and back to 0, and fades the weather and location lines in or
     * out, all over 600 ms.
     */
    @Override
    protected void switchTab(boolean photo) {
        if (isPhotoMode == photo) {
            return;
        }
        isPhotoMode = photo;
        if (isPhotoMode) {
            StatisUtils.track("15115");
            mPhotoTitle.setAlpha(1);
            mPhotoTip.setVisibility(View.VISIBLE);
            mDocTitle.setAlpha(0.5f);
            mDocTip.setVisibility(View.INVISIBLE);
        } else {
            StatisUtils.track("15116");
            mPhotoTitle.setAlpha(0.5f);
            mPhotoTip.setVisibility(View.INVISIBLE);
            mDocTitle.setAlpha(1);
            mDocTip.setVisibility(View.VISIBLE);
        }

        ObjectAnimator whiteLightAnim = ObjectAnimator.ofFloat(mTabWhiteLight, "alpha", 0, 0.7f, 0);
        ObjectAnimator weatherAnim = ObjectAnimator.ofFloat(mTxtWeather, "alpha", isPhotoMode ? 1 : 0);
        ObjectAnimator locationAnim = ObjectAnimator.ofFloat(mTxtLocation, "alpha", isPhotoMode ? 1 : 0);

        AnimatorSet set = new AnimatorSet();
        // The lines are made visible at the start of the animation when showing and hidden at its
        // end when hiding, so the fade is visible in both directions.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mTabWhiteLight.setVisibility(View.VISIBLE);
                if (isPhotoMode) {
                    mTxtLocation.setVisibility(View.VISIBLE);
                    mTxtWeather.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mTabWhiteLight.setVisibility(View.GONE);
                if (!isPhotoMode) {
                    mTxtLocation.setVisibility(View.GONE);
                    mTxtWeather.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        set.play(whiteLightAnim)
                .with(locationAnim)
                .with(weatherAnim);
        set.setDuration(600);
        set.start();
    }


    /**
     * 打开闪光灯
     */
    private void enableTorch() {
        // Sets flashMode to 1 so the next button tap goes through disableTorch.
        flashMode = 1;
        Camera.Parameters p = camera.getParameters();
        mFlashLight.setImageResource(R.drawable.camera_light_open);
        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(p);
    }

    /**
     * 关闭闪光灯
     */
    private void disableTorch() {
        // Also runs after every capture from onPictureTaken, so each shot leaves the torch off and
        // the button icon closed.
        flashMode = 2;
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        mFlashLight.setImageResource(R.drawable.camera_light_close);
    }

    /**
     * Hides the folder list. It runs only while the list is shown and folders is non-empty. It
     * flips listExpanded, slides the list's parent down by the list height and rotates the arrow.
     * When the slide ends, it hides the list and shows the status row with the first selected
     * folder.
     */
    @Override
    protected void expandList(boolean flip) {
        if (!listExpanded) {
            return;
        }
        if (CollectionUtils.isEmpty(folders)) {
            return;
        }
        mUnExpandTip.setVisibility(View.VISIBLE);
        mUnExpandTip.setText("展开");
        mUnExpand.setVisibility(View.VISIBLE);
        listExpanded = !listExpanded;

        int height = mRecyclerView.getHeight();
        int translation = height;

        // With flip set, a list shorter than 200dp travels 50dp further. For example, a 120dp list
        // slides 170dp.
        if (flip && height < DimenUtils.dp2px(200)) {
            translation = height + DimenUtils.dp2px(50);
        }

        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mRecyclerView.getParent(), "translationY", 0, translation);
        arrowRotation = (arrowRotation + 180) % 360;
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mUnExpand, "rotation", arrowRotation);

        // Because it is chained with before(), this plays after the slide and rotation, moving the
        // parent from 50dp back to 0. The 200 ms duration applies to each step.
        ObjectAnimator translationTab = ObjectAnimator.ofFloat(mRecyclerView.getParent(), "translationY", DimenUtils.dp2px(50), 0);

        translationAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                for (ResourcesDTO replicaDTO : folders) {
                    if (replicaDTO.isSelected()) {
                        mStatusItemName.setText(replicaDTO.getPrjTitle() + "/" + replicaDTO.getResName());
                        break;
                    }
                }
                mRecyclerView.setVisibility(View.GONE);
                mStatusItem.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(translationAnim)
                .with(rotationAnim)
                .before(translationTab);
        set.setDuration(200);
        set.start();
    }

    /**
     * Shows the folder list. It runs only while the list is hidden. Because of after(), the parent
     * first moves from 0 to 50dp, and then the list slides from its own height up to 0 while the
     * arrow rotates, each step taking 250 ms.
     */
    @Override
    protected void collapseList() {
        if (listExpanded) {
            return;
        }
        mUnExpandTip.setText("折叠");
        listExpanded = !listExpanded;
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mRecyclerView.getParent(), "translationY", mRecyclerView.getHeight(), 0);
        arrowRotation = (arrowRotation + 180) % 360;
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mUnExpand, "rotation", arrowRotation);

        ObjectAnimator translationTab = ObjectAnimator.ofFloat(mRecyclerView.getParent(), "translationY", 0, DimenUtils.dp2px(50));

        translationAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The list appears and the status row disappears when the slide starts, so the
                // list is visible for the whole slide.
                mRecyclerView.setVisibility(View.VISIBLE);
                mStatusItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(translationAnim)
                .with(rotationAnim)
                .after(translationTab);
        set.setDuration(250);
        set.start();
    }


    @Override
    protected void onLocationReceived(AMapLocation loc) {
        // The presenter fills this buffer with location details, and it is used only for the debug
        // log.
        StringBuffer sb = new StringBuffer();

        // Only when getErrorCode() returns 0 is the location text filled and weather requested; any other
        // value hides the location line.
        if (loc.getErrorCode() == 0) {
            gpsInfo = loc;
            location = loc.getPoiName();
            // When the POI name is empty, the text falls back to the street and street number.
            if (TextUtils.isEmpty(location)) {
                location = loc.getStreet() + loc.getStreetNum();
            }

            // In document mode the text is updated but the line stays hidden. switchTab shows it
            // again when photo mode returns.
            if (isPhotoMode) {
                mTxtLocation.setVisibility(View.VISIBLE);
            }
            mTxtLocation.setText(location);
            // Requests weather using the province and district names joined together, with
            // latitude and longitude passed as strings.
            presenter.loadWeatherInfo(loc.getProvince() + loc.getDistrict(), loc.getLatitude() + "", loc.getLongitude() + "");
        } else {
            mTxtLocation.setVisibility(View.GONE);
        }

        presenter.appendLocationInfo(sb, loc);
        String result = sb.toString();
        DebugLog.debugWithTag(TAG, result);
    }

    @Override
    protected void onLocationFailed() {
        // Hides the line but keeps location and gpsInfo from any earlier successful fix. Those
        // values are still used for the watermark and EXIF.
        mTxtLocation.setVisibility(View.GONE);
        DebugLog.debugWithTag(TAG, "定位失败，loc is null");
    }

    /**
     * 拍照时第一阶段的白色亮屏动画
     */
    public void playShutterAnimation() {
        // Starts 300 ms after the call and pulses the white overlay from 0.6 to 1.0 and back to
        // 0.6 over 200 ms. The overlay is visible only for that span.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mWhiteLight, "alpha", 0.6f, 1.0f, 0.6f);
        alphaAnim.setDuration(200);
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mWhiteLight.setAlpha(1.0f);
                mWhiteLight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mWhiteLight.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alphaAnim.setStartDelay(300);
        alphaAnim.start();
    }

    /**
     * 拍照后的联动动画，第二阶段动画
     *
     * @param resBitmap 拍得的照片
     */
    public void showPhotoPreview(Bitmap resBitmap) {

        // Resets position and alpha so each shot starts from the top-left at full opacity,
        // whatever the previous animation left behind.
        mPhotoPreview.setX(0);
        mPhotoPreview.setY(0);
        mPhotoPreview.setAlpha(1.0f);
        mPhotoPreview.setVisibility(View.VISIBLE);
        mPhotoPreview.setImageBitmap(resBitmap);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mPhotoPreview, "scaleX", 1, 0);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mPhotoPreview, "scaleY", 1, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mPhotoPreview, "alpha", 1, 1, 0.4f);
        float srcX = screenWidth / 2.0f;
        float srcY = screenHeight / 2.0f;
        int[] offset = new int[2];
        float destX, destY;

        View iconView = null;
        // With the list shown, the icon comes from the RecyclerView child at the selected folder's
        // index. With the list hidden, it is the status row's icon.
        if (listExpanded) {
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i).isSelected()) {
                    View item = mRecyclerView.getChildAt(i);
                    if (item != null) {
                        iconView = item.findViewById(R.id.item_icon);
                    }
                    break;
                }
            }
        } else {
            iconView = mStatusItemIcon;
        }
        // When no icon is found, the still image has already been shown and the method returns
        // without animating.
        if (null == iconView) {
            return;
        }
        iconView.getLocationOnScreen(offset);
        // Targets the icon's centre on screen. For example, a 60x60 icon at (40, 1800) gives a
        // target of (70, 1830). From the centre (540, 960) of a 1080x1920 screen, the preview
        // translates by 470 in the negative x direction and 870 down.
        destX = offset[0] + iconView.getWidth() / 2;
        destY = offset[1] + iconView.getHeight() / 2;

        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(mPhotoPreview, "translationY", destY - srcY);
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(mPhotoPreview, "translationX", destX - srcX);

        // Shrinks the image to zero, moves it onto the icon and fades it to 0.4, all together over
        // 400 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnim)
                .with(scaleYAnim)
                .with(transXAnim)
                .with(transYAnim)
                .with(alphaAnim);
        set.setDuration(400);
        set.start();

        // The listener is attached after start() but still receives the end event, which hides the
        // preview.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mPhotoPreview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the camera only when none is held. If opening fails, the presenter shows the error
        // dialog and no preview starts. If the surface already exists, the preview starts here;
        // otherwise surfaceCreated starts it.
        if (camera == null) {
            camera = openCamera(cameraId);
            if (camera == null) {
                presenter.showCameraErrorDialog((TakePhotoActivity) mContext);
                return;
            }
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera whenever the activity pauses, and onResume opens it again.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Returns null when Camera.open throws for any reason, and the caller checks for null.
     */
    private Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * Configures the camera, attaches the holder, sets the display orientation and starts the
     * preview. previewing becomes true only when all four steps succeed. If any step throws,
     * including because the camera is null, the stack trace is printed and previewing keeps its
     * old value.
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            configureCamera(camera);
            camera.setPreviewDisplay(holder);
            CameraHelper.getInstance().setCameraDisplayOrientation(this, cameraId, camera);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFocusIndicator(float x, float y) {
        // Clamps the touch point so the whole crosshair stays inside the frame. x is kept within
        // [w/2, frameWidth − w/2], and y within [w/2, frameBottom − w/2], using the crosshair
        // width w for both. For example, with w = 270, an x of 20 becomes 135.
        focusView.setVisibility(View.VISIBLE);
        //保证始终在可视窗口内
        if (x < focusView.getWidth() / 2.0f) {
            x = focusView.getWidth() / 2.0f;
        }
        if (x > mFrameLayout.getWidth() - focusView.getWidth() / 2.0f) {
            x = mFrameLayout.getWidth() - focusView.getWidth() / 2.0f;
        }
        if (y < focusView.getWidth() / 2.0f) {
            y = focusView.getWidth() / 2.0f;
        }
        if (y > mFrameLayout.getBottom() - focusView.getWidth() / 2.0f) {
            y = mFrameLayout.getBottom() - focusView.getWidth() / 2.0f;
        }

        //尝试自动对焦
        focusAt(mContext, x, y);

        // Centres the crosshair on the clamped point.
        focusView.setX(x - focusView.getWidth() / 2.0f);
        focusView.setY(y - focusView.getHeight() / 2.0f);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(focusView, "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(focusView, "scaleY", 1.0f, 0.6f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(focusView, "alpha", 1.0f, 0.3f, 1.0f, 0.3f
                , 1.0f, 0.3f, 1.0f);

        // Shrinks the crosshair from 1.0 to 0.6 and then blinks its alpha three times. Each step
        // takes 400 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnim)
                .with(scaleYAnim)
                .before(alphaAnim);
        set.setDuration(400);
        set.start();
    }

    /**
     * Cancels any running autofocus, then focuses on one area of weight 800 in "auto" mode. After
     * each attempt it restores the previous focus mode, normally continuous-picture from
     * configureCamera. On failure it calls itself again at the same point, with no retry count.
     * When focus areas are unsupported or setup throws, the crosshair is hidden.
     */
    public void focusAt(final Context context, final float x, final float y) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        Rect rect = CameraHelper.getFocusArea(x, y, 1.0F);

        // Cancels any running autofocus so that only one focus cycle is active.
        camera.cancelAutoFocus();

        if (params.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(rect, 800));
            params.setFocusAreas(focusAreas);
            // Captures the mode before it is switched to auto, so the callback can restore it
            // whether focusing succeeds or not.
            final String previousFocusMode = params.getFocusMode();
            try {
                params.setFocusMode("auto");
                camera.setParameters(params);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Camera.Parameters params = camera.getParameters();
                        params.setFocusMode(previousFocusMode);
                        camera.setParameters(params);
                        if (!success) {
                            focusAt(context, x, y);
                        }
                    }
                });
            } catch (Exception e) {
                focusView.setVisibility(View.INVISIBLE);
                DebugLog.errorWithTag(TAG, "autoFocus failer");
            }
        } else {
            DebugLog.infoWithTag(TAG, "focus areas not supported");
            focusView.setVisibility(View.INVISIBLE);
        }
    }


    private void takePicture() {
        if (camera == null) {
            return;
        }
        // Sends message 0, then starts the shutter flash and hides the crosshair. The refreshed
        // timestamp line is read again as the watermark text in handlePhotoData, so the watermark
        // shows the capture time.
        handler.sendEmptyMessage(0);
        playShutterAnimation();
        focusView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(weather)){
            mTxtWeather.setText(DateUtils.formatDateMinute(System.currentTimeMillis())+"  " + weather);
        }else {
            mTxtWeather.setText(DateUtils.formatDateMinute(System.currentTimeMillis()));
        }
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // When the notification stream's volume is 0, a null shutter callback is passed, so
        // shutterCallback is not invoked for that shot.
        int vol = mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        Camera.ShutterCallback callback = vol == 0 ? null : shutterCallback;

        camera.takePicture(callback, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Clears previewing, turns the torch off and processes the JPEG. The preview is
                // restarted later by onBitmapReady.
                TakePhotoActivity.this.previewing = false;
                disableTorch();
                handlePhotoData(data);
            }
        });
    }

    /**
     * Decodes the JPEG and, for a 90 or 270 orientation, scales it to the screen width while
     * keeping its aspect ratio. For example, a 4000x3000 image on a 1080-wide screen gives ratio
     * 0.75 and a 1080x810 bitmap. Other orientations keep the decoded size and a ratio of 1.0. The
     * bitmap is then rotated, watermarked in photo mode and saved.
     */
    private void handlePhotoData(byte[] data) {
        Bitmap resBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        int imgWidth = resBitmap.getWidth();
        int imgHeight = resBitmap.getHeight();
        float ratio = 1.0f;
        if (orientation == 90 || orientation == 270) {
            ratio = (float) imgHeight / imgWidth;
            resBitmap = Bitmap.createScaledBitmap(resBitmap, screenWidth,
                    (int) (screenWidth * ratio), true);
        }
        Bitmap rotatedBitmap = CameraHelper.getInstance().correctBitmapOrientation(cameraId, resBitmap, orientation);
        if (isPhotoMode) {
            // Draws the location and the current timestamp-and-weather text onto the rotated
            // bitmap, passing ratio along with them.
            BitmapUtils.addWatermark(mContext, rotatedBitmap, ratio, location, mTxtWeather.getText().toString());
        }
        savePhoto(rotatedBitmap);
        // The decoded or scaled bitmap is recycled once savePhoto has used it, unless it is the
        // bitmap savePhoto was given.
        if (resBitmap != null && resBitmap != rotatedBitmap && !resBitmap.isRecycled()) {
            resBitmap.recycle();
        }
    }

    /**
     * Three cases apply. With no folders, the bitmap is held as pending and ChooseProjectActivity
     * opens; onNewIntent saves the photo once a folder arrives. In document mode, the bitmap is
     * written to the cache as a JPEG named by the current time, the crop view starts on that path,
     * and the bitmap is recycled. In photo mode, the bitmap goes to onBitmapReady.
     */
    private void savePhoto(Bitmap resBitmap) {
        if (resBitmap == null) {
            return;
        }
        if (CollectionUtils.isEmpty(folders)) {
            //处理首次拍照，没有任何文件的情况
            pendingBitmap = resBitmap;
            hasPendingPhoto = true;
            ChooseProjectActivity.start(mContext, true);
            return;
        }
        if (!isPhotoMode) {
            hasPendingPhoto = false;
            String path = getCacheDir().getAbsolutePath() +
                    File.separator + System.currentTimeMillis();
            handler.sendEmptyMessage(0);
            boolean saved = BitmapUtils.saveBitmapAsJpeg(resBitmap, path);
            // The crop view starts and message 1 is sent only when the JPEG was written. The
            // bitmap is recycled in either case.
            if (saved) {
                cropView.startCrop(path);
                handler.sendEmptyMessage(1);
            }

            //释放掉该bitmap
            if (!resBitmap.isRecycled()) {
                resBitmap.recycle();
            }
        } else {
            onBitmapReady(resBitmap);
        }
    }

    /**
     * Restarts the preview. A pending first photo shows a toast and clears the pending flag;
     * otherwise the shrink-to-folder animation plays. Only the first selected folder receives the
     * photo, because the loop breaks after handling it.
     */
    @Override
    protected void onBitmapReady(final Bitmap bitmap) {
        handler.sendEmptyMessage(1);
        if (surfaceHolder != null) {
            startPreview(camera, surfaceHolder);
        }
        if (hasPendingPhoto) {
            ToastHelper.showShortToast(R.string.camera_first_tip);
            hasPendingPhoto = false;
        } else {
            showPhotoPreview(bitmap);
        }
        for (final ResourcesDTO resource : folders) {
            if (!resource.isSelected()) {
                continue;
            }

            // On an io thread, the presenter builds the target path, the bitmap is inserted into
            // the media store and written as a JPEG there, and the path is emitted. The result is
            // then delivered on the main thread.
            Observable
                    .create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            String path = presenter.buildPhotoPath(mContext, resource);
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
                                    System.currentTimeMillis() + "", "upload");
                            BitmapUtils.saveBitmapAsJpeg(bitmap, path);
                            subscriber.onNext(path);
                        }
                    })
                    .map(new Func1<String, File>() {
                        @Override
                        public File call(String filename) {
                            // Compresses the written file. The first compressed result replaces
                            // it: the original is deleted and the compressed file is renamed to
                            // the original path, so later steps keep using the same path. If the
                            // original no longer exists, nothing is renamed.
                            List<File> fs = fileSearchUseCase.setPath(filename).compress();
                            for (File file : fs) {
                                File origin = new File(filename);
                                if (origin != null && origin.exists()) {
                                    origin.delete();
                                    file.renameTo(origin.getAbsoluteFile());
                                    break;
                                }
                            }
                            File output = new File(filename);
                            // EXIF is written only when the file exists. The location argument is
                            // null when no successful fix has been received.
                            if (output.exists()) {
                                presenter.writeExifInfo(output.getAbsolutePath(), gpsInfo);
                            }
                            return output;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber<File>() {
                        @Override
                        public void onNext(File s) {
                            super.onNext(s);
                            // Recycles the bitmap only once the preview image has stopped showing
                            // it.
                            if (mPhotoPreview.getVisibility() != View.VISIBLE && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            // Builds an upload record from the folder's project id, the folder's
                            // resource id and the final local path.
                            PhotoFilePO file = new PhotoFilePO();
                            file.setPrjId(resource.getPrjId());
                            file.setPResId(resource.getResId());
                            file.setLocalPath(s.getAbsolutePath());
                            try {
                                UploadService.startUpload(mContext, file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            break;
        }
    }

    /**
     * Picks continuous-picture focus when it is supported, a preview size from findSizeAtLeast and
     * a picture size from findSmallerSize against the screen size, and sets JPEG output with auto
     * flash. This runs on every startPreview, so the flash is reset to auto after each shot.
     */
    private void configureCamera(Camera camera) {
        if (this.camera == null) {
            return;
        }

        Camera.Parameters params = camera.getParameters();
        if (params.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        Camera.Size preSize = CameraHelper.getInstance().findSizeAtLeast(
                params.getSupportedPreviewSizes(), screenWidth, screenHeight);
        params.setPreviewSize(preSize.width, preSize.height);

        Camera.Size pictureSize = CameraHelper.getInstance().findSmallerSize(
                params.getSupportedPictureSizes(), screenWidth, screenHeight);
        params.setPictureSize(pictureSize.width, pictureSize.height);
        params.setPictureFormat(ImageFormat.JPEG);
        params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        camera.setParameters(params);
        previewHeight = screenWidth * pictureSize.width / pictureSize.height;
        // Sizes the surface to the screen width and a height of width × preview.width /
        // preview.height. For example, a 1920x1080 preview on a 1080-wide screen gives a height of
        // 1920.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth,
                screenWidth * preSize.width / preSize.height);
        mSurfaceView.setLayoutParams(layoutParams);
    }

    private void releaseCamera() {
        // Clears the preview callback, stops and releases the camera, and nulls the field. Later
        // calls do nothing, so onPause and surfaceDestroyed can both call this.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview with whatever camera is currently held.
        startPreview(camera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stops and restarts the preview so the camera is reconfigured and reattached to the
        // changed surface.
        if (camera != null) {
            camera.stopPreview();
            startPreview(camera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when its display surface goes away; onResume opens it again.
        releaseCamera();
    }
}
