/*
 * Shows the logged-in user's basic profile (name, company, post title, qualification, avatar) and
 * sends edits to UserProfilePresenter, which answers through the UserProfileView callbacks. On a
 * fresh start the cached login user is taken from AppInfo and the presenter reloads it. On
 * recreation the user and both option lists are read back from the Bundle and shown without a
 * reload. showPostTitles and showQualifications must fill the option lists before showUser runs,
 * because showUser shows an error while either list is empty. Picker choices are held in pending
 * fields until showAccountInfo applies them, and every applied change is written back to AppInfo
 * through saveLoginUser.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.PickerImageLoader;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.QualificationChildDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.UserInfoSettingActivityComponent;
import com.netease.bimdesk.ui.di2.UserInfoSettingComponent;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.PermissionHelper;
import com.netease.bimdesk.ui.presenter.UserProfilePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.UserProfileView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.OptionsPickerPopWindow;
import com.netease.bimdesk.ui.view.widget.TwoItemPopWindow;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面的基本信息的集合
 *
 */

public class UserInfoSettingActivity extends BaseActivity implements View.OnClickListener, UserProfileView {

    /**
     * Profile being edited. showUser replaces it, the edit callbacks change it in place,
     * saveLoginUser publishes it, and it is saved under "res".
     */
    private UserDTO user;
    /**
     * Option lists supplied by the presenter. Each show method replaces the reference, so a picker
     * built before that call keeps the earlier list.
     */
    private ArrayList<PostTitleDTO> postTitleList = new ArrayList<>();
    private ArrayList<QualificationDTO> qualificationList = new ArrayList<>();
    /**
     * Holds one inner list per entry of qualificationList, at the same index, so picker positions
     * map straight onto both. It is filled in place by buildQualificationChildren and is not saved
     * in the Bundle.
     */
    private ArrayList<ArrayList<QualificationChildDTO>> qualificationChildList = new ArrayList<>();

    /**
     * Loading and error overlay; showLoadingState hides it and showError shows it again with a
     * retry.
     */
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.root_view)
    View mRootView;

    /**
     * Rows that act as click targets; the TextViews below show the current values.
     */
    @BindView(R.id.rv_avatar)
    protected RelativeLayout mRvAvatar;
    @BindView(R.id.civ_user_avator)
    protected UserAvatarView mUserAvator;
    @BindView(R.id.rv_username)
    protected RelativeLayout mRvUsername;
    @BindView(R.id.rv_company_name)
    protected RelativeLayout mRvCompanyName;
    @BindView(R.id.rv_position)
    protected RelativeLayout mRvPosition;
    @BindView(R.id.rv_qualification)
    protected RelativeLayout mRvQualification;

    @BindView(R.id.tv_user_name)
    protected TextView mTvUserName;
    @BindView(R.id.tv_company_name)
    protected TextView mTvCompanyName;
    @BindView(R.id.tv_position)
    protected TextView mTvPosition;
    @BindView(R.id.tv_qualification)
    protected TextView mTvQualification;

    /**
     * Built on first use and then reused, so each keeps the listener and the lists it was created
     * with.
     */
    private OptionsPickerPopWindow qualificationPicker;
    private OptionsPickerPopWindow postPicker;
    private TwoItemPopWindow photoChoicePopWindow;

    /**
     * Assigned by injectDependencies, which must run before initData because initData calls
     * loadCurrentUser on a fresh start.
     */
    UserProfilePresenter presenter;

    /**
     * A null context is ignored. No extras are passed, since the screen reads the user itself.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, UserInfoSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info_setting);
        // Views must be bound before initData sets listeners on them, and the presenter must be
        // injected before initData uses it.
        ButterKnife.bind(this);
        injectDependencies();
        initData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("res", user);
        bundle.putSerializable("mPostTitleList", postTitleList);
        bundle.putSerializable("mQualificationList", qualificationList);
    }

    private void initData(Bundle savedInstanceState) {
        initToolbar();
        configImagePicker();
        mRvAvatar.setOnClickListener(this);
        mRvCompanyName.setOnClickListener(this);
        mRvPosition.setOnClickListener(this);
        mRvQualification.setOnClickListener(this);
        mRvUsername.setOnClickListener(this);
        // On a fresh start the cached user is kept only until the presenter's showUser replaces
        // it. On restore showUser runs at once, so restored empty lists lead straight to the error
        // state.
        if (savedInstanceState == null) {
            user = AppInfo.getInstance().getLoginUserBO();
            presenter.loadCurrentUser();
        }
        else {
            user = (UserDTO)savedInstanceState.getSerializable("res");
            postTitleList = (ArrayList<PostTitleDTO>) savedInstanceState.getSerializable("mPostTitleList");
            qualificationList = (ArrayList<QualificationDTO>) savedInstanceState.getSerializable("mQualificationList");
            showUser(user);
        }
    }

    private void initToolbar() {
        setLeftBtnText("返回");
        setCenterTitle("基本信息");
        setRightBtnVisible(false);
        setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void injectDependencies() {
        UserInfoSettingComponent.builder()
                .setAppModule(getAppComponent())
                .setComponentModule(new UserInfoSettingActivityComponent.UserInfoSettingActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_avatar:
                showAvatarChooser();
                break;
            case R.id.rv_username:
                // The title strings passed to both editors are the ones onActivityResult compares
                // the returned "title" extra against to decide which field changed.
                UserNameEditActivity.start(this, user.getAltDisplayName(),"填写姓名",10);
                break;
            case R.id.rv_company_name:
                UserCompanyEditActivity.launch(this, user.getCompanyName(), "填写公司名称");
                break;
            case R.id.rv_position:
                showPostPicker();
                break;
            case R.id.rv_qualification:
                showQualificationPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Single-column picker: the second and third levels are null, and only the first index is
     * used.
     */
    private void showPostPicker() {
        if (postPicker == null) {
            postPicker = new OptionsPickerPopWindow<>(getHostContext(), postTitleList, null, null);
            postPicker.setSelectListener(new OptionsPickerPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    onPostTitleSelected(options1);
                }
            });
        }
        postPicker.showWithDimming(this, mRootView);
    }

    /**
     * Two-column picker. The child list is refilled in place by buildQualificationChildren, so a
     * picker built earlier still sees the new children.
     */
    private void showQualificationPicker() {
        if (qualificationPicker == null) {
            qualificationPicker = new OptionsPickerPopWindow(getHostContext(), qualificationList, qualificationChildList, null);
            qualificationPicker.setSelectListener(new OptionsPickerPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    onQualificationSelected(options1, option2);
                }
            });
        }
        qualificationPicker.showWithDimming(this, mRootView);
    }

    /**
     * The camera item only asks for permission; the capture starts in onPermissionsGranted. The
     * gallery item opens the picker directly. A chooser that is already showing is not shown
     * again.
     */
    private void showAvatarChooser() {
        if (photoChoicePopWindow == null) {
            photoChoicePopWindow = new TwoItemPopWindow(this, "拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionHelper.requestCameraPermission(UserInfoSettingActivity.this);
                    photoChoicePopWindow.dismiss();
                }
            }, "从手机相册选择", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickFromGallery();
                    photoChoicePopWindow.dismiss();
                }
            });
        }
        if (photoChoicePopWindow.isShowing()) {
            return;
        }
        photoChoicePopWindow.showWithDimming(this, mRootView);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 234 is shared with takePhoto; onActivityResult handles it only together
        // with result code 1004.
        startActivityForResult(intent, 234);
    }

    private void takePhoto() {
        // Same picker screen as the gallery path with the "TAKE" extra set, returning through the
        // same request code.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 234);
    }

    @Override
    protected void onPermissionsGranted(List<String> grantedPermissions) {
        super.onPermissionsGranted(grantedPermissions);
        // Every grant reported here starts the capture; the chooser's camera request is the only
        // permission request made in this class.
        takePhoto();
    }

    @Override
    protected void onPermissionsDenied(List<String> deniedPermissions) {
        super.onPermissionsDenied(deniedPermissions);
        showToast("相机权限请求失败，无法启动相机");
    }

    /**
     * ImagePicker is a singleton, so these settings are global and are applied again on each
     * create. Single selection, crop on, a rectangle as wide and as high as the screen, and output
     * scaled to 1000 by 1000.
     */
    public void configImagePicker() {
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(DimenUtils.getScreenWidth());
        imagePicker.setFocusHeight(DimenUtils.getScreenWidth());
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for both request codes.
        if (data == null) return;

        //上传用户头像
        if (resultCode == 1004 && requestCode == 234) {
            ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
            if (CollectionUtils.isEmpty(images)) return;
            // Only the first picked image is used; its file is Base64-encoded and uploaded, and
            // the new photo arrives later through showTitle.
            presenter.loadUser(FileUtil.encodeFileToBase64(new File(images.get(0).path)));
        }
        //修改姓名和公司名称
        if (requestCode == 5678) {
            String title = data.getStringExtra("title");
            String content = data.getStringExtra("content");

            if (title.equals("填写公司名称")) {
                if (!StringUtils.isEmpty(content)) {
                    mTvCompanyName.setText(content);
                }
                else {
                    // An empty company name shows the placeholder text, but the empty value is
                    // still stored on the user.
                    mTvCompanyName.setText(getResources().getString(R.string.to_fill_info));
                }
                user.setCompanyName(content);
            }

            if (title.equals("填写姓名")) {
                mTvUserName.setText(content);
                // The new name is stored as the true name, while showUser fills this label from
                // getAltDisplayName.
                user.setTrueName(content);
            }

            saveLoginUser();
        }
    }

    /**
     * Gives every qualification at least one child. A qualification with no children gets a single
     * blank child ("", ""), so the second column is never empty and onQualificationSelected can
     * always index into it. An empty qualificationList leaves the existing children as they were.
     */
    private void buildQualificationChildren() {
        if (!CollectionUtils.isEmpty(qualificationList)) {
            qualificationChildList.clear();
            for (QualificationDTO qualification : qualificationList) {
                ArrayList<QualificationChildDTO> qc;
                if (CollectionUtils.isEmpty(qualification.getChildren())) {
                    qc = new ArrayList<>();
                    qc.add(new QualificationChildDTO("", ""));
                } else {
                    qc = (ArrayList<QualificationChildDTO>) qualification.getChildren();
                }
                qualificationChildList.add(qc);
            }
        }
    }

    /**
     * Example: qualification code "A" with child code "2" gives the summary "A-2" and a detail of
     * the two values joined by a newline. A blank child code gives just "A". The update is sent
     * only when the summary differs from the user's current qualification, in the third argument
     * slot.
     */
    private void onQualificationSelected(int options1, int option2) {
        QualificationDTO qualification = qualificationList.get(options1);
        String qualificationName = qualification.getCode();
        QualificationChildDTO child = qualificationChildList.get(options1).get(option2);
        String qualificationLevel = child.getCode();

        qualificationSummary = null;
        qualificationDetail = null;

        if (!StringUtils.isEmpty(qualificationLevel)) {
            qualificationSummary = qualificationName + "-" + qualificationLevel;
            qualificationDetail = qualification.getValue() + "\n" + child.getValue();
        }
        else {
            qualificationSummary = qualificationName;
            qualificationDetail = qualification.getValue();
        }

        if (!qualificationSummary.equals(user.getQualification())) {
            presenter.updateUser(null, null, qualificationSummary, null, null);
        }
    }

    /**
     * Pending choices kept between a picker selection and showAccountInfo, which copies them onto
     * the user once the presenter confirms.
     */
    private String qualificationSummary;
    private String qualificationDetail;
    private String postTitle;
    private String postDescription;

    /**
     * Stores the code and label for showAccountInfo. The update is sent only when the code
     * changes, in the second argument slot.
     */
    private void onPostTitleSelected(int options1) {
        PostTitleDTO postTitleBO = postTitleList.get(options1);
        postTitle = postTitleBO.getCode();
        postDescription = postTitleBO.getValue();

        if (!postTitle.equals(user.getPostTitle())) {
            presenter.updateUser(null, postTitle, null, null, null);
        }
    }

    @Override
    public void hideInitialView() {
        // Despite the name, this shows the loading state of the overlay.
        mBimLoadStateView.showLoading();
    }

    @Override
    public void showToast(String message) {
        // Goes to the base class on purpose: this class's own showError override switches to the
        // error state.
        super.showToast(message);
    }

    @Override
    public void showError(String message) {
        // Retry reloads the whole user through the presenter, just as a fresh start does.
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadCurrentUser();
            }
        });
    }

    /**
     * Despite the name, this ends loading: it dismisses the dialog and hides the overlay with
     * INVISIBLE, so its layout space is kept.
     */
    @Override
    public void showLoadingState() {
        hideLoadingState();
        dismissLoadingDialog();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUser(final UserDTO user) {
        // A null user is ignored. Otherwise the field is set at once, but the UI work is posted to
        // the root view's queue.
        if (user == null) {
            return;
        }
        this.user = user;
        // Any empty label or option list turns the whole screen into the error state rather than
        // showing partial data.
        if (StringUtils.isEmpty(this.user.getPostTitleChinese()) || StringUtils.isEmpty(this.user.getQualificationChinese())  || CollectionUtils.isEmpty(qualificationList) || CollectionUtils.isEmpty(postTitleList)) {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingState();
                    showError("获取数据失败");
                }
            });
        }
        else {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingState();
                    mTvUserName.setText(UserInfoSettingActivity.this.user.getAltDisplayName());
                    String companyName = UserInfoSettingActivity.this.user.getCompanyName();
                    if (!StringUtils.isEmpty(companyName)) {
                        mTvCompanyName.setText(companyName);
                    }
                    else {
                        mTvCompanyName.setText(getResources().getString(R.string.to_fill_info));
                    }
                    mTvPosition.setText(UserInfoSettingActivity.this.user.getPostTitleChinese());
                    mTvQualification.setText(UserInfoSettingActivity.this.user.getQualificationChinese());
                    mUserAvator.setUserAvatar(UserInfoSettingActivity.this.user);
                    // Children are built here, after the lists have arrived, so the qualification
                    // picker needs a successful showUser before it has usable second-column data.
                    buildQualificationChildren();
                }
            });
        }
    }

    /**
     * No-op; showLoadingState calls it before hiding the overlay.
     */
    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showPostTitles(ArrayList<PostTitleDTO> pts) {
        // If postPicker was already built, it keeps the earlier list.
        this.postTitleList = pts;
    }

    @Override
    public void showQualifications(ArrayList<QualificationDTO> qs) {
        // buildQualificationChildren reads this list the next time showUser succeeds.
        this.qualificationList = qs;
    }

    @Override
    public void showAccountInfo(String companyName, String username) {
        // Both arguments are used only as non-empty flags: a non-empty companyName applies the
        // pending post title, and a non-empty username applies the pending qualification.
        if (!StringUtils.isEmpty(companyName)) {
            user.setPostTitle(postTitle);
            user.setPostTitleChinese(postDescription);
            mTvPosition.setText(postDescription);
        }

        if (!StringUtils.isEmpty(username)) {
            user.setQualification(qualificationSummary);
            user.setQualificationChinese(qualificationDetail);
            mTvQualification.setText(qualificationDetail);
        }
        saveLoginUser();
    }

    @Override
    public void showTitle(String title) {
        // The string is treated as the new avatar URI and stored as the user's photo.
        mUserAvator.setImageURI(title);
        user.setUserPhoto(title);
        saveLoginUser();
    }

    /**
     * Locks on the activity and hands AppInfo this same user object.
     */
    private synchronized void saveLoginUser() {
        AppInfo.getInstance().setLoginUserBO(user);
    }
}
