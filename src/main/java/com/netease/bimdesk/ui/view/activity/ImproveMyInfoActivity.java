/*
 * Collects a user's name, company and job title on a full-screen form over a looping background
 * video, then hands them to the injected presenter to save. onCreate binds views, injects the
 * presenter, wires focus, text and click listeners and builds the job picker, then asks the
 * presenter for post titles. The presenter answers through showPostTitles, which fills both the
 * postTitles list and the picker. Focus changes raise or lower each field's floating tip with a
 * short animation and toggle its clear button, while every text change rechecks whether the enter
 * button is enabled. The job field takes no typed input: picking an option writes its value into
 * the field and its code into jobId, which submitInfo requires.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.ui.di2.DaggerImproveMyInfoActivityComponent;
import com.netease.bimdesk.ui.di2.ImproveMyInfoActivityComponent;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.presenter.ImproveMyInfoPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.SimpleBaseView;
import com.netease.bimdesk.ui.view.widget.BimVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 完善个人资料
 */
public class ImproveMyInfoActivity extends BaseActivity implements SimpleBaseView {

    @BindView(R.id.video_view)
    BimVideoView mVideoView;

    @BindView(R.id.user_name_tip)
    TextView mUserNameTip;
    @BindView(R.id.edt_user_name)
    EditText mEdtUserName;
    @BindView(R.id.clear_username_btn)
    ImageButton mClearUsernameBtn;
    @BindView(R.id.input_username_container)
    RelativeLayout mInputUsernameContainer;

    @BindView(R.id.input_company_tip)
    TextView mInputCompanyTip;
    @BindView(R.id.edt_company)
    EditText mEdtCompany;
    @BindView(R.id.clear_company_btn)
    ImageButton mClearCompanyBtn;
    @BindView(R.id.input_company_container)
    RelativeLayout mInputCompanyContainer;

    @BindView(R.id.input_job_tip)
    TextView mInputJobTip;
    @BindView(R.id.edt_job)
    EditText mEdtJob;
    @BindView(R.id.clear_job_btn)
    ImageButton mClearJobBtn;
    @BindView(R.id.input_job_container)
    RelativeLayout mInputJobContainer;

    @BindView(R.id.left_btn_with_arrow)
    TextView mLeftBtnWithArrow;

    @BindView(R.id.center_title_tv)
    TextView mCenterTitleTv;
    @BindView(R.id.btn_enter_home)
    Button mBtnEnterHome;

    @Inject
    ImproveMyInfoPresenter presenter;

    /**
     * Post titles received from the presenter; the picker's select callback indexes into this list
     * with the chosen row number.
     */
    private List<PostTitleDTO> postTitles;
    private com.bigkoo.pickerview.OptionsPickerView picker;
    /**
     * Ten generated labels that the picker shows until real post titles arrive; choosing one of
     * them is ignored by the bounds check in the select callback while postTitles is still empty.
     */
    private ArrayList<String> jobTitles;
    /**
     * Set when the job field gains focus and cleared the next time another field gains focus, so
     * the job tip and background are reset only once per switch away.
     */
    private boolean jobFocused;
    /**
     * Code of the chosen post title, set only by the picker; submitInfo will not save while it is
     * null or empty.
     */
    private String jobId;

    public static void start(Context context) {
        // A null context is ignored instead of throwing.
        if (context == null) return;
        context.startActivity(new Intent(context, ImproveMyInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so the no-title and
        // full-screen setup runs ahead of super.onCreate and setContentView.
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_my_info_activity);

        ButterKnife.bind(this);
        // Injection happens before setupListeners and loadPostTitles, both of which rely on the
        // presenter being set.
        injectDependencies();

        // Labels numbered 0 to 9 give the picker rows to show before the real post titles load.
        jobTitles = new ArrayList<>();
        for (int i = 0; i< 10; i++) {
            jobTitles.add("选择职位 " + i);
        }
        postTitles = new ArrayList<>();
        // setupListeners builds the picker, so it must run before loadPostTitles, whose callback
        // showPostTitles calls picker.setPicker.
        setupListeners();
        presenter.loadPostTitles();
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background video so playback does not continue once the activity is gone.
        mVideoView.stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The URI is set and playback started again on every resume, so the video also restarts
        // after returning from another screen.
        playVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showError(String err) {
        // Errors are shown through the base class toast; this class's own showToast override does
        // nothing.
        super.showToast(err);
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideInitialView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showInitialView() {

    }

    public void showSaveProgress() {
        showLoadingDialog();
    }

    public void hideSaveProgress() {
        dismissLoadingDialog();
    }

    /**
     * A null list leaves both postTitles and the picker's placeholder labels unchanged. Items are
     * appended to postTitles, while the picker is given just the list from this call.
     */
    public void showPostTitles(List<PostTitleDTO> postTitleDTOs) {
        if (postTitleDTOs != null) {
            postTitles.addAll(postTitleDTOs);
            picker.setPicker(postTitleDTOs);
        }
    }

    public void navigateHome() {
        HomeActivity.start(this);
    }

    /**
     * One instance is attached per field and keeps that field so its id can select the matching
     * clear button; after each edit it shows the button while there is text, hides it when empty,
     * then rechecks the enter button.
     */
    private class EditTextWatcher implements TextWatcher{

        private EditText editText;

        public EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For the job field neither showClearButton nor hideClearButton has a matching case,
            // so only updateEnterButton has an effect.
            if (!TextUtils.isEmpty(editable.toString())) {
                showClearButton(editText.getId());
            } else {
                hideClearButton(editText.getId());
            }

            updateEnterButton();
        }
    }

    private void injectDependencies() {
        // Builds the Dagger component from the application component plus a module holding this
        // activity, then fills the @Inject presenter field.
        DaggerImproveMyInfoActivityComponent.builder()
                .appComponent(getAppComponent())
                .improveMyInfoActivityModule(new ImproveMyInfoActivityComponent.ImproveMyInfoActivityModule(this))
                .build()
                .inject(this);
    }

    private void setupListeners() {
        setToolbarVisible(false);
        // The video view starts fully transparent; playVideo makes it opaque when playback starts
        // in onResume.
        mVideoView.setAlpha(.0f);
        mEdtUserName.setOnFocusChangeListener(focusListener);
        mEdtCompany.setOnFocusChangeListener(focusListener);
        mEdtJob.setOnFocusChangeListener(focusListener);
        // the job field is filled from the picker only
        mEdtJob.setInputType(InputType.TYPE_NULL);
        mEdtUserName.addTextChangedListener(new EditTextWatcher(mEdtUserName));
        mEdtCompany.addTextChangedListener(new EditTextWatcher(mEdtCompany));
        mEdtJob.addTextChangedListener(new EditTextWatcher(mEdtJob));
        mClearUsernameBtn.setOnClickListener(clickListener);
        mClearCompanyBtn.setOnClickListener(clickListener);
        // A click opens the picker even when the job field already has focus, because the focus
        // listener only fires when focus changes.
        mEdtJob.setOnClickListener(clickListener);
        mBtnEnterHome.setOnClickListener(clickListener);
        mLeftBtnWithArrow.setOnClickListener(clickListener);
        // The picker must exist before any focus change, since the focus listener calls
        // picker.show and picker.isShowing.
        setupPicker();
    }

    private void playVideo() {
        mVideoView.setAlpha(1);
        // The URI is kept in a final local so the completion listener can reuse the same one to
        // restart the clip.
        final String videoUri = "android.resource://"
                + getPackageName() + "/2131230721";
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.start();
        // loop the background video
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Setting the URI again and starting plays the clip from the beginning each time
                // it ends.
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.start();
            }
        });
    }

    private void setupPicker() {
        // options1 is the chosen row. With three titles loaded, choosing row 1 writes the second
        // title's value into the job field, which fires its text watcher, and stores that title's
        // code in jobId; rows outside postTitles are ignored.
        picker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 < 0 || options1 >= postTitles.size()) {
                    return;
                }
                mEdtJob.setText(postTitles.get(options1).getValue());
                jobId = postTitles.get(options1).getCode();
            }
        })
                .setLayoutRes(R.layout.custom_options_picker_view, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom picker layout must contain views with these ids. Confirm
                        // passes the current choice back through returnData, and cancel only
                        // dismisses without selecting.
                        final TextView cancelBtn = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView confirmBtn = (TextView) v.findViewById(R.id.tv_finish);
                        final View faceView = v.findViewById(R.id.face_view);
                        // swallow clicks on the picker face
                        faceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                picker.dismiss();
                            }
                        });
                        confirmBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.returnData(confirmBtn);
                            }
                        });
                    }
                })
                .setTextColorCenter(Color.parseColor("#333333"))
                .setBgColor(Color.parseColor("#ffffff"))
                .isDialog(true).build();
        // Starts with the generated labels; showPostTitles replaces them once data arrives.
        picker.setPicker(jobTitles);
    }

    /**
     * Maps a field id to its clear button; the job field and any other id have no case, so nothing
     * is hidden for them.
     */
    private void hideClearButton(int editTextId) {
        ImageButton imageButton = null;
        switch (editTextId) {
            case R.id.edt_user_name:
                imageButton = mClearUsernameBtn;
                break;
            case R.id.edt_company:
                imageButton = mClearCompanyBtn;
                break;
        }
        if (imageButton != null) {
            imageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Raises the floating tip of the given field; ids other than the three inputs return without
     * animating.
     */
    private void showTip(int editTextId) {
        Boolean show;
        TextView tip = null;
        switch (editTextId) {
            case R.id.edt_user_name:
                show = true;
                tip = mUserNameTip;
                break;
            case R.id.edt_company:
                show = true;
                tip = mInputCompanyTip;
                break;
            case R.id.edt_job:
                show = true;
                tip = mInputJobTip;
                break;
            default:
                return;
        }
        animateTip(show, tip);
    }

    /**
     * Lowers the tip back to its resting position, with the same id mapping and early return as
     * showTip.
     */
    private void hideTip(int editTextId) {
        Boolean show;
        TextView tip = null;
        switch (editTextId) {
            case R.id.edt_user_name:
                show = false;
                tip = mUserNameTip;
                break;
            case R.id.edt_company:
                show = false;
                tip = mInputCompanyTip;
                break;
            case R.id.edt_job:
                show = false;
                tip = mInputJobTip;
                break;
            default:
                return;
        }
        animateTip(show, tip);
    }

    private void showClearButton(int editTextId) {
        ImageButton imageButton = null;
        switch (editTextId) {
            case R.id.edt_user_name:
                imageButton = mClearUsernameBtn;
                break;
            case R.id.edt_company:
                imageButton = mClearCompanyBtn;
                break;
        }
        if (imageButton != null) {
            imageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates the tip for 250 ms between resting (15 dp text, full alpha, no offset) and raised
     * (12 dp text, 0.4 alpha, lifted 27 dp). The tip is made visible first so it can be seen
     * during the animation. The holder names are only keys; the update listener reads the values
     * back by key and applies translation, text size and alpha. Halfway through a raise the tip is
     * at about 13.5 dp text and 0.7 alpha, lifted half the offset.
     */
    private void animateTip(Boolean show, final TextView tip) {
        tip.setVisibility(View.VISIBLE);

        PropertyValuesHolder textSizeHolder;
        PropertyValuesHolder alphaHolder;
        PropertyValuesHolder translateYHolder;
        PropertyValuesHolder paddingBottomHolder;

        // Pixel offset for 27 dp; the raised tip sits this far above its resting place.
        float translateY = DimenUtils.dp2px(27);
        if (show) {
            textSizeHolder = PropertyValuesHolder.ofFloat("text_size", 15, 12);
            alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1, (float) 0.4);
            translateYHolder = PropertyValuesHolder.ofFloat("translateY", 0, -translateY);
            paddingBottomHolder = PropertyValuesHolder.ofInt("paddingBottom", DimenUtils.dp2px(10), 0);
        }else {
            textSizeHolder = PropertyValuesHolder.ofFloat("text_size", 12, 15);
            alphaHolder = PropertyValuesHolder.ofFloat("alpha", (float) 0.4, 1);
            translateYHolder = PropertyValuesHolder.ofFloat("translateY", -translateY, 0);
            paddingBottomHolder = PropertyValuesHolder.ofInt("paddingBottom", 0, DimenUtils.dp2px(10));
        }

        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(textSizeHolder,
                alphaHolder, translateYHolder, paddingBottomHolder);
        valueAnimator.setTarget(tip);
        valueAnimator.setDuration(250).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tip.setTranslationY((Float)animation.getAnimatedValue("translateY"));
                tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (Float)animation.getAnimatedValue("text_size"));
                tip.setAlpha((Float) animation.getAnimatedValue("alpha"));
            }
        });
    }

    /**
     * Gaining focus on the job field raises its tip once if it is empty, then either asks for post
     * titles again when none have loaded or hides the keyboard and opens the picker. Gaining focus
     * on another field first resets the job field if it was the last one focused, then raises the
     * field's tip when it is empty or shows its clear button. Losing focus hides the clear button
     * and lowers the tip of an empty field.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because this listener is attached only to the three EditTexts.
            EditText editText = (EditText)v;
            String text = editText.getText().toString();
            if (hasFocus) {
                if (v.getId() ==R.id.edt_job) {
                    if (!jobFocused) {
                        if (TextUtils.isEmpty(text)) {
                            showTip(v.getId());
                        }
                        jobFocused = true;
                    }
                    // An empty list means titles have not arrived, so the picker is not opened;
                    // reloaded titles reach the picker through showPostTitles.
                    if (postTitles.isEmpty()) {
                        presenter.loadPostTitles();
                    }else {
                        hideKeyboard(mEdtJob);
                        picker.show();
                    }
                    // Returning here skips the clear-button steps below, which have no case for
                    // the job field.
                    return;
                }
                // Focus moved from the job field to another input: lower its tip if it is still
                // empty and restore the normal background.
                if (jobFocused) {
                    jobFocused = false;
                    if (TextUtils.isEmpty(mEdtJob.getText().toString())) {
                        hideTip(mEdtJob.getId());
                    }
                    mEdtJob.setBackground(
                            getResources().getDrawable(R.drawable.login_input_bg));
                }
                if (TextUtils.isEmpty(text)) {
                    showTip(v.getId());
                }else {
                    showClearButton(v.getId());
                }
            }else {
                hideClearButton(v.getId());
                if (TextUtils.isEmpty(text)) {
                    if (v.getId() == R.id.edt_job) {
                        // For the job field, the tip stays raised while picker.isShowing() is true, even
                        // when the field is empty.
                        if (!picker.isShowing()) {
                            hideTip(v.getId());
                        }
                    }else {
                        hideTip(v.getId());
                    }
                }

                // The remaining steps only change the job field's background.
                if (v.getId() != R.id.edt_job) {
                    return;
                }
                // While the picker is open the job field keeps the typing background; otherwise it
                // gets the normal one.
                if (picker.isShowing()) {
                    mEdtJob.setBackground(
                            getResources().getDrawable(R.drawable.login_input_bg_typing));
                }else {
                    mEdtJob.setBackground(
                            getResources().getDrawable(R.drawable.login_input_bg));
                }
            }
        }
    };

    /**
     * Does nothing unless a name is typed and a job has been picked. Name, job code, two empty
     * strings and the company text, which may be empty, go to the presenter.
     */
    private void submitInfo() {
        if (TextUtils.isEmpty(mEdtUserName.getText().toString())) {
            return;
        }

        if (TextUtils.isEmpty(jobId)) {
            return;
        }

        presenter.saveInfo(mEdtUserName.getText().toString(), jobId, "", "",
                mEdtCompany.getText().toString());
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_btn_with_arrow:
                    // Opens the login screen, then leaves this one through onBackPressed.
                    LoginActivity.start(ImproveMyInfoActivity.this);
                    onBackPressed();
                    break;
                case R.id.clear_username_btn:
                    // Clearing the text fires the watcher, which hides the clear button and
                    // disables enter; the field is then given focus again.
                    mEdtUserName.setText("");
                    mEdtUserName.requestFocus();
                    break;
                case R.id.clear_company_btn:
                    mEdtCompany.setText("");
                    mEdtCompany.requestFocus();
                    break;
                case R.id.edt_job:
                    // Opens the picker directly on each click, whether or not the titles have
                    // loaded.
                    picker.show();
                    break;
                case R.id.btn_enter_home:
                    submitInfo();
                    break;
            }
        }
    };

    private void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the view's window; the 0 flags add no extra
        // condition.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void updateEnterButton() {
        // Enter is enabled only when both the name and the job field have text; company is
        // optional. For example, a name of "A" with an empty job field leaves the button disabled
        // and gray.
        if (TextUtils.isEmpty(mEdtUserName.getText().toString())
                || TextUtils.isEmpty(mEdtJob.getText().toString())) {
            mBtnEnterHome.setEnabled(false);
            mBtnEnterHome.setTextColor(getResources().getColor(R.color.login_text_gray));
        }else {
            mBtnEnterHome.setEnabled(true);
            mBtnEnterHome.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
