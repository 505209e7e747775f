/*
 * Runs a password login form with two clearable fields, a login button, links to SMS login and
 * password recovery, and an inline tip line for errors. validateInput holds the rules: at least 11
 * characters of user name and 6 of password. It runs silently on each text change to enable or
 * grey the button, and with error display when a field loses focus or a login is tried. A passing
 * login hides the tip, sends both texts to the presenter, hides the keyboard and records a
 * tracking event.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.di2.DaggerLoginFragmentComponent;
import com.netease.bimdesk.ui.di2.LoginFragmentInjector;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.UrsErrorMessages;
import com.netease.bimdesk.ui.presenter.LoginPresenter;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.widget.ClearEditText;

import java.util.Map;

import javax.inject.Inject;

public class LoginFragment extends BaseLoginFragment
        implements View.OnClickListener, BaseView, ClearEditText.OnFocusChangeListener, ClearEditText.OnTextChangedListener {

    @BindView(R.id.edt_user_name)
    ClearEditText mEtUserName;
    @BindView(R.id.edt_user_pasd)
    ClearEditText mEtUserPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.forget_pass_tv)
    TextView mForgetPassTv;
    @BindView(R.id.tv_back)
    TextView mBackTv;
    @BindView(R.id.tv_error_tip)
    TextView mErrorTipTv;
    @BindView(R.id.table_form_container)
    RelativeLayout mFormContainer;

    @Inject
    LoginPresenter presenter;
    @Inject
    SchemaPagePresenter accountPresenter;

    View rootView;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives the view's destruction, so a later call rebinds the already inflated
        // view and keeps any text typed in it.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.login_fragment, container, false);
        }
        ButterKnife.bind(this, rootView);

        // Runs again on every onCreateView call, building a fresh component and injecting both
        // presenters.
        injectDependencies();
        initViews();
        return rootView;
    }

    private void injectDependencies() {
        DaggerLoginFragmentComponent.builder()
                .appComponent(getAppComponent())
                .loginFragmentModule(new LoginFragmentInjector.LoginFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        // Sets the button's starting enabled state from whatever text the fields already hold.
        updateLoginButton();

        mFormContainer.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));

        mBtnLogin.setOnClickListener(this);
        mBackTv.setOnClickListener(this);
        mForgetPassTv.setOnClickListener(this);
        mEtUserName.setOntTextChangedLister(this);
        mEtUserName.setOnFocusLister(this);
        // Top and bottom padding of 10 dp each, with left and right set to 0.
        mEtUserName.setPadding(0, DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(10));
        mEtUserPassword.setOntTextChangedLister(this);
        mEtUserPassword.setOnFocusLister(this);
        mEtUserPassword.setPadding(0, DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(10));
        // Taps on the background reach onClick through the root view, where the login_rootview
        // case hides the keyboard.
        rootView.setOnClickListener(this);

        // Submitting from the password field's keyboard action starts the login
        mEtUserPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every action id, so every editor action is consumed; a key event
                // starts a login only on its key down.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                login();
                return true;
            }
        });
        // lastUserName comes from the base class; the field is filled only when it is non-empty.
        restoreSavedUserName();
    }

    private void restoreSavedUserName() {
        if (!StringUtils.isEmpty(lastUserName)) {
            mEtUserName.setText(lastUserName);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        DebugLog.verbose(id + "");
        switch (id) {
            case R.id.login_rootview:
                hideKeyboard();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_back:
                openSmsLogin();
                break;
            case R.id.forget_pass_tv:
                trackForgetPasswordClick();
                // Hands the host context and this fragment to UrsErrorMessages.handleAccount.
                UrsErrorMessages.handleAccount(getHostContext(), this);
                break;
            default:
                break;
        }
    }

    private void openSmsLogin() {
        hideKeyboard();
        // Sends "sms" and the currently typed user name to the base-class listener.
        loginSwitchListener.onSwitchLogin("sms", mEtUserName.getText().toString());
    }

    private void login() {
        // Validates with error display, so a failed check shows its message and no request is
        // sent.
        if (!validateInput(true)) {
            return;
        }
        // Hides the tip line before the request, so a message from an earlier attempt does not
        // stay on screen.
        showEmptyView();
        presenter.login(mEtUserName.getText().toString(), mEtUserPassword.getText().toString());

        hideKeyboard();
        trackLoginClick();
    }

    private void trackLoginClick() {
        // Records a tracking event under a fixed id with no extra parameters.
        StatisUtils.track("00001", (Map) null);
    }

    private void trackForgetPasswordClick() {
        StatisUtils.track("00003", (Map) null);
    }

    @Override
    public void showToast(String msg) {
        // Validation messages and presenter messages both appear in the inline tip line and make
        // it visible.
        mErrorTipTv.setText(msg);
        mErrorTipTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift when the
        // tip appears or disappears.
        mErrorTipTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFocusChanged(View view, boolean focus) {
        // Checks only when a field loses focus, and shows any error then.
        if (!focus) {
            validateInput(true);
        }
    }

    @Override
    public void onTextChanged(View view, String text) {
        // The base class gets the changed view and the password field; after that the button state
        // is refreshed from the new text.
        super.handleInputChanged(view, text, mEtUserPassword);
        updateLoginButton();
    }

    private void updateLoginButton() {
        if (validateInput(false)) {
            mBtnLogin.setEnabled(true);
            mBtnLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBtnLogin.setEnabled(false);
            mBtnLogin.setTextColor(getResources().getColor(R.color.login_text_gray));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Both injected presenters are torn down with the fragment.
        accountPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStart();
    }


    /**
     * Stops at the first failing field, so only one message shows, and the user name is checked
     * before the password. For example, a 10-character user name fails even with a valid password;
     * an 11-character name with the 5-character password "abc12" fails the second check. A null or
     * empty field counts as a failure. Only a full pass with justShowError hides the tip.
     * justShowError must not be null because it is unboxed.
     */
    private Boolean validateInput(Boolean justShowError) {
        Editable userNameStr = mEtUserName.getText();
        if (userNameStr == null || StringUtils.isEmpty(userNameStr.toString()) || userNameStr.toString().length() < 11) {
            if (justShowError) {
                showToast(getResources().getString(R.string.please_input_right_account));
            }
            return false;
        }
        Editable passWordStr = mEtUserPassword.getText();
        if (passWordStr == null || StringUtils.isEmpty(passWordStr.toString()) || passWordStr.toString().length() < 6) {
            if (justShowError) {
                showToast(getResources().getString(R.string.please_input_right_pass));
            }
            return false;
        }

        if (justShowError) {
            showEmptyView();
        }
        return true;
    }

}
