/*
 * Phone-number and SMS-code login screen: the user types an account of at least 11 characters,
 * asks the injected presenter for a code, then sends account and code to be verified. onCreateView
 * binds the views and injects the presenters before initViews wires the listeners, so every
 * handler below relies on both being done. Focusing either input raises the form and collapses the
 * logo in one 250 ms animation, and tapping the root hides the keyboard and reverses it;
 * formRaised and raisedViewId keep each raise paired with one matching lower. fillUserInfo,
 * startCountdown and navigateAfterLogin are public and are not called from inside this class.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.SmsLoginComponent;
import com.netease.bimdesk.ui.di2.SmsLoginFragmentInjector;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.errors.UrsErrorMessages;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;
import com.netease.bimdesk.ui.presenter.SmsLoginPresenter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.fragment.BaseLoginFragment;
import com.netease.bimdesk.ui.view.widget.ClearEditText;

import javax.inject.Inject;

public class SmsLoginFragment extends BaseLoginFragment implements View.OnClickListener,
    BaseView, ClearEditText.OnFocusChangeListener, ClearEditText.OnTextChangedListener,
    UrsErrorMessages.OnQuitListener {

  /**
   * Null until injectDependencies runs inside onCreateView, so no method that uses it may run
   * before that point.
   */
  @Inject SmsLoginPresenter loginPresenter;

  /**
   * Used only by navigateAfterLogin and released in onDestroy.
   */
  @Inject SchemaPagePresenter loginNavigator;

  @BindView(R.id.edt_user_name) ClearEditText mEtUserName;

  @BindView(R.id.edt_verify_code) ClearEditText mEtVerifyCode;

  @BindView(R.id.bim_logo_iv) ImageView mBimLogo;

  @BindView(R.id.login_logo_container) LinearLayout mLogoContainer;

  @BindView(R.id.input_username_container) TextInputLayout mInputUsernameContainer;

  @BindView(R.id.tv_resend_sms_code) TextView mTvReSendSmsCode;

  @BindView(R.id.table_form_container) View mFormContainer;

  @BindView(R.id.tv_get_verify_code) TextView mTvGetVerifyCode;

  @BindView(R.id.btn_login) Button mBtnLogin;

  @BindView(R.id.tv_error_tip) TextView mErrorTipTv;

  @BindView(R.id.tv_law_tips) TextView mTvLawTips;

  @BindView(R.id.divide_horizon) View mDivideHorizon;

  /**
   * Set by the runnable posted in initViews, after the first layout; it stays 0 before then, so an
   * animation started earlier moves the logo height from 0 to 0.
   */
  private int logoHeight;

  /**
   * Changed only through setFormRaised. It lets animateFormUp and animateFormDown each run once
   * per raise-lower pair.
   */
  private Boolean formRaised = false;

  /**
   * Bottom padding the form reaches when raised. It starts at dp2px(222) and is replaced after
   * layout by the username container's screen y minus dp2px(70).
   */
  private int inputOffset;

  /**
   * Id of the input that last gained focus. It picks the offset for the raise animation.
   */
  private int focusedViewId;

  /** Id of the input whose offset was used to raise the form; the lower animation reuses it. */
  private int raisedViewId;

  /**
   * Stops setupLawTips from appending the terms text a second time when the same view tree is
   * reused.
   */
  private boolean lawTipsAppended = false;

  private GestureDetectorCompat gestureDetector;

  /**
   * Kept across onCreateView calls so the layout is inflated once per fragment instance.
   */
  View rootView;

  public static SmsLoginFragment newInstance() {
    return new SmsLoginFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Inflates only on the first call; later calls return the same tree, which is why the views
    // are still rebound and the terms text is guarded.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.sms_login_fragment, container, false);
    }
    // Must come before initViews, which uses every bound field.
    ButterKnife.bind(this, rootView);
    injectDependencies();
    initViews();
    return rootView;
  }

  private void injectDependencies() {
    // Builds the component from the app component and a module holding this fragment, then fills
    // both @Inject fields.
    SmsLoginComponent.builder()
        .appComponent(getAppComponent())
        .module(new SmsLoginFragmentInjector.SmsLoginFragmentModule(this))
        .build()
        .inject(this);
  }

  private void initViews() {
    // Gives the raise animation a nonzero default in case an input gains focus before the posted
    // measurement runs.
    initInputOffset();

    mBtnLogin.setOnClickListener(this);
    mTvGetVerifyCode.setOnClickListener(this);
    mFormContainer.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));

    mEtUserName.setOntTextChangedLister(this);
    mEtUserName.setOnFocusLister(this);
    mEtUserName.setPadding(0, DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10));

    mEtVerifyCode.setOntTextChangedLister(this);
    mEtVerifyCode.setOnFocusLister(this);
    mEtVerifyCode.setPadding(0, DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10));

    // Root clicks reach onClick, but only a root whose id is login_rootview matches a case there.
    rootView.setOnClickListener(this);
    gestureDetector = new GestureDetectorCompat(getHostContext(), new FragmentGestureListener());
    // Feeds the gesture detector and returns false, so the event is not consumed and click
    // handling still sees it.
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
      }
    });
    // Posting defers the measurement until after layout, when screen position and height are real.
    // Example: container at y=600 px where dp2px(70)=140 gives inputOffset 460.
    mEtVerifyCode.post(new Runnable() {
      @Override
      public void run() {
        int[] location = new int[2];
        mInputUsernameContainer.getLocationOnScreen(location);
        int y = location[1];
        int offsetFromBimLogo = DimenUtils.dp2px(70);
        inputOffset = y - offsetFromBimLogo;

        logoHeight = mLogoContainer.getHeight();
      }
    });
    // Every editor action on the code field submits, including the keyboard's action key, and
    // returning true consumes it.
    mEtVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        attemptLogin();
        return true;
      }
    });

    // Prefill runs before the two button updates so their enabled state reflects the filled-in
    // account.
    fillSavedAccount();
    updateLoginButton();

    updateVerifyCodeButton();

    setupLawTips();
  }

  /**
   * Uses currentAccount when it is non-empty. Otherwise it asks the presenter for the user record,
   * which fillUserInfo can apply.
   */
  private void fillSavedAccount() {
    if (!StringUtils.isEmpty(currentAccount)) {
      prefilled = true;
      mEtUserName.setText(currentAccount);
    } else {
      loginPresenter.fetchUserInfo();
    }
  }

  public void fillUserInfo(UserDTO record) {
    // A null record or an empty phone leaves the field untouched.
    if (record != null && !StringUtils.isEmpty(record.getUserTel())) {
      prefilled = true;
      mEtUserName.setText(record.getUserTel());
    }
  }

  private void initInputOffset() {
    inputOffset = DimenUtils.dp2px(222);
  }

  public void setupLawTips() {
    // The clickable range is fixed at characters 11 to 15 of the string resource. The span's
    // onClick is overridden so the agreement opens in WebViewActivity and not through URLSpan's
    // own handling.
    String tips = getString(R.string.Terms_of_service_and_privacy);
    SpannableString spannableString = new SpannableString(tips);

    spannableString.setSpan(new URLSpan(AboutActivity.AGREEMENT_URL) {
      @Override
      public void onClick(View view) {
        WebViewActivity.start(getHostContext(),
            getResources().getString(R.string.service_law),
            AboutActivity.AGREEMENT_URL);
      }
    }, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    int blue = getResources().getColor(R.color.half_trans_white);
    spannableString.setSpan(new ForegroundColorSpan(blue), 11, 15,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Appends only once. The movement method is set on every call so the link stays clickable.
    if (!lawTipsAppended) {
      mTvLawTips.append(spannableString);
      lawTipsAppended = true;
    }
    mTvLawTips.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void updateLoginButton() {
    // Checks with false so nothing is shown while the user types. The button enables only when the
    // account passes and the code is non-empty.
    if (checkAccountValid(false) && !StringUtils.isEmpty(mEtVerifyCode.getText().toString())) {
      mBtnLogin.setEnabled(true);
      mBtnLogin.setTextColor(getResources().getColor(R.color.white));
    } else {
      mBtnLogin.setEnabled(false);
      mBtnLogin.setTextColor(getResources().getColor(R.color.login_text_gray));
    }
  }

  /**
   * Valid means non-null, non-empty and at least 11 characters; only the length is checked, not
   * the digits. With val true, an invalid account shows the inline error and a valid one clears
   * it; with false the method is silent. Example: ten characters returns false.
   */
  private Boolean checkAccountValid(Boolean val) {
    boolean isValid = true;
    Editable phoneNumber = mEtUserName.getText();
    if (phoneNumber == null ||
        StringUtils.isEmpty(phoneNumber.toString()) ||
        phoneNumber.toString().length() < 11) {
      isValid = false;
      if (val) {
        showToast(getResources().getString(R.string.please_input_right_account));
      }
    } else {
      if (val) {
        showEmptyView();
      }
    }
    return isValid;
  }

  private void updateVerifyCodeButton() {
    // Does nothing while the button is INVISIBLE. Otherwise its clickability and color follow
    // checkAccountValid.
    if (mTvGetVerifyCode.getVisibility() == View.INVISIBLE) {
      return;
    }
    if (checkAccountValid(false)) {
      mTvGetVerifyCode.setClickable(true);
      mTvGetVerifyCode.setTextColor(getResources().getColor(R.color.text_verify_code));
    } else {
      mTvGetVerifyCode.setClickable(false);
      mTvGetVerifyCode.setTextColor(getResources().getColor(R.color.half_trans_white));
    }
  }

  @Override
  public void onClick(View view) {
    int i = view.getId();
    DebugLog.verbose(i + "");
    // Dispatches on view id; ids with no case do nothing.
    switch (i) {
      case R.id.login_rootview:
        onRootTapped();
        break;
      case R.id.btn_login:
        attemptLogin();
        break;
      case R.id.forget_pass_tv:
        trackForgetPassword();
        UrsErrorMessages.logout(getHostContext(), this);
        break;
      case R.id.tv_get_verify_code:
        requestVerifyCode();
        break;
    }
  }

  private void trackForgetPassword() {
    StatisUtils.track("00003", null);
  }

  public void requestVerifyCode() {
    // Validates with messages shown, so a short account puts the error inline and no request is
    // sent.
    if (!checkAccountValid(true)) {
      return;
    }
    String account = mEtUserName.getText().toString();
    loginPresenter.requestSmsCode(account);
  }

  public void startCountdown() {
    // Hands the get-code and resend views to the base class's countdown.
    super.startCountdown(mTvGetVerifyCode, mTvReSendSmsCode);
  }

  /**
   * Checks run in order. A non-empty account shorter than 11 characters shows the base error. An
   * empty account, then an empty code, shows a toast. Only after all checks pass does it clear the
   * inline error, send both values to the presenter and record the event. Example: empty account
   * and empty code give only the account toast.
   */
  private void attemptLogin() {
    String account = mEtUserName.getText().toString();
    if (!StringUtils.isEmpty(account) && account.length() < 11) {
      showError("请输入11位手机号！");
      return;
    }
    String verifyCode = mEtVerifyCode.getText().toString();

    // 0 means no error. Android resource ids are never 0, so it can serve as the marker.
    int errorMsg = 0;
    if (StringUtils.isEmpty(account)) {
      errorMsg = R.string.please_input_account;
    } else if (StringUtils.isEmpty(verifyCode)) {
      errorMsg = R.string.please_input_pass;
    }

    if (0 != errorMsg) {
      ToastHelper.showShortToast(errorMsg);
      return;
    }

    DebugLog.verbose(account);
    showEmptyView();
    loginPresenter.verifySmsCode(account, verifyCode);
    trackLogin();
  }

  private void trackLogin() {
    StatisUtils.track("00005", null);
  }

  public void onViewFocused(View focusedView) {
    showKeyboard(focusedView);
    animateFormUp();
  }

  public void onRootTapped() {
    // Moving focus to the logo, if the logo accepts focus, takes it off the inputs, so
    // onFocusChanged validates the field that lost it.
    hideKeyboard();
    if (null != mBimLogo) {
      mBimLogo.requestFocus();
    }
    animateFormDown();
  }

  /**
   * Username focus raises by inputOffset minus dp2px(30), code focus by the full inputOffset. With
   * inputOffset 460 and dp2px(30)=60 those are 400 and 460 px.
   */
  private void animateFormUp() {
    if (formRaised) {
      return;
    }
    raisedViewId = focusedViewId;
    // Any other id animates nothing but still marks the form raised.
    switch (focusedViewId) {
      case R.id.edt_user_name:
        animateForm(true, inputOffset - DimenUtils.dp2px(30));
        break;
      case R.id.edt_verify_code:
        animateForm(true, inputOffset);
        break;
    }

    setFormRaised(true);
  }

  private void animateFormDown() {
    // Returns early unless raised, so a root tap with the form already down does not animate.
    if (!formRaised) {
      return;
    }

    switch (raisedViewId) {
      case R.id.edt_user_name:
        animateForm(false, inputOffset - DimenUtils.dp2px(30));
        break;
      case R.id.edt_verify_code:
        animateForm(false, inputOffset);
        break;
    }

    setFormRaised(false);
  }

  public void setFormRaised(Boolean val) {
    formRaised = val;
  }

  public Boolean getFormRaised() {
    return formRaised;
  }

  // Moves the form up and shrinks/fades the logo, or reverses it.
  private void animateForm(Boolean up, int paddingBottom) {
    // Horizontal padding is reapplied on every frame because setPadding sets all four sides at
    // once.
    final int padding = (int) getResources().getDimension(R.dimen.login_form_padding_left_right);
    final PropertyValuesHolder pvhPadding;
    final PropertyValuesHolder pvhScale;
    final PropertyValuesHolder pvhHeight;
    final PropertyValuesHolder pvhAlpha;
    if (up) {
      pvhPadding = PropertyValuesHolder.ofInt("paddingBottom", 0, paddingBottom);
      pvhScale = PropertyValuesHolder.ofFloat("scale", 1f, 0f);
      pvhHeight = PropertyValuesHolder.ofInt("height", logoHeight, 0);
      pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
    } else {
      pvhPadding = PropertyValuesHolder.ofInt("paddingBottom", paddingBottom, 0);
      pvhScale = PropertyValuesHolder.ofFloat("scale", 0f, 1f);
      pvhHeight = PropertyValuesHolder.ofInt("height", 0, logoHeight);
      pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
    }

    // One animator drives four named values. The update listener reads each by name and applies
    // them to the form's bottom padding, the logo's scale and alpha, and the logo container's
    // height.
    ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(pvhScale, pvhHeight,
        pvhPadding, pvhAlpha);
    animator.setTarget(mFormContainer);
    animator.setDuration(250).start();
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        mFormContainer.setPadding(
            padding,
            0,
            padding,
            (Integer) animation.getAnimatedValue("paddingBottom"));
        mBimLogo.setScaleX((Float) animation.getAnimatedValue("scale"));
        mBimLogo.setScaleY((Float) animation.getAnimatedValue("scale"));
        mBimLogo.setAlpha((Float) animation.getAnimatedValue("alpha"));
        int height = (Integer) animation.getAnimatedValue("height");

        // The height is changed in place on the existing params, so requestLayout is needed for it
        // to take effect.
        ViewGroup.LayoutParams params = mLogoContainer.getLayoutParams();
        params.height = height;
        mLogoContainer.requestLayout();
      }
    });
  }

  public void navigateAfterLogin() {
    // Opens ImproveMyInfoActivity when isLoggedIn is true and the schema page otherwise. The host
    // activity is finished in both cases.
    if (UrsErrorMessages.isLoggedIn()) {
      ImproveMyInfoActivity.start(getHostContext());
    } else {
      loginNavigator.openSchemaPage(getHostContext());
    }
    getActivity().finish();
  }

  @Override
  public void showToast(String error) {
    mErrorTipTv.setText(error);
    mErrorTipTv.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyView() {
    // INVISIBLE keeps the tip's space, so the form does not shift when an error appears or clears.
    mErrorTipTv.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onFocusChanged(View v, boolean isFocused) {
    // Losing focus validates the account with messages, whichever input lost it. Gaining focus
    // records the id before onViewFocused so animateFormUp picks the matching offset.
    if (!isFocused) {
      checkAccountValid(true);
    } else {
      focusedViewId = v.getId();
      onViewFocused(v);
    }
    updateDivider(v, isFocused);
  }

  private void updateDivider(View view, boolean isFocused) {
    int id = view.getId();
    // Only the code field changes the divider, fully opaque when focused and 0.6 otherwise.
    switch (id) {
      case R.id.edt_verify_code:
        mDivideHorizon.setAlpha(isFocused ? 1.0f : 0.6f);
        break;
    }
  }

  @Override
  public void onTextChanged(View view, String string) {
    // Passes mEtVerifyCode to the base handler, then refreshes both buttons after each edit in
    // either field.
    super.onTextChanged(view, string, mEtVerifyCode);
    updateLoginButton();
    updateVerifyCodeButton();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases both presenters after the base teardown.
    loginPresenter.onDestroy();
    loginNavigator.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops presenter work on every pause, not only when the fragment is destroyed.
    loginPresenter.onStop();
  }

  /**
   * Left empty, so the logout started from the forget-password case has no follow-up here.
   */
  @Override
  public void onQuit() {
  }
}
