/*
 * Edits a single line of text with a live length cap. The confirm button is enabled only for
 * non-empty text that differs from the starting value. The start helper passes a title, a length
 * limit and the old value; initViews reads them, and a TextWatcher trims the input and toggles the
 * button. Submitting with the title 填写姓名 asks LegacyUserInfoUpdatePresenter for an update.
 * refreshView, a HintView callback, then returns the edited text and the title as the result for
 * request code 5678.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.di2.UserNameEditActivityComponent;
import com.netease.bimdesk.ui.di2.UserNameEditComponent;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.presenter.LegacyUserInfoUpdatePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.HintView;
import com.netease.bimdesk.ui.view.widget.FileNameInputFilter;

import javax.inject.Inject;

public class UserNameEditActivity extends BaseActivity implements HintView {

    /**
     * The watcher doubles textLimit into display-width units. A null textLimit leaves the default
     * of 10 in initViews.
     */
    public static void start(BaseActivity activity, String oldContent, String title, Integer textLimit) {
        Intent intent = new Intent(activity, UserNameEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("txtLimit", textLimit);
        intent.putExtra("oldContent", oldContent);
        activity.startActivityForResult(intent, 5678);
    }

    @Inject
    LegacyUserInfoUpdatePresenter presenter;
    UserNameEditActivityComponent component;

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(com.chuangji.bimdesktop.R.id.count_edit_view)
    EditText mEditView;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    private String title;
    private int textLimit; //按中文字符计的长度上限，一个中文占两个拉丁字符
    private String oldContent = "";
    /**
     * Kept so the dialog's own button can dismiss it and clear the reference.
     */
    private AlertDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_name_edit_activity);
        ButterKnife.bind(this);

        initComponent();
        initViews();
    }

    /**
     * A missing txtLimit defaults to 10. A null or empty oldContent becomes an empty string, so
     * isNameChanged can call equals on it.
     */
    private void initViews() {
        Intent argIntent = getIntent();
        if (argIntent != null) {
            title = argIntent.getStringExtra("title");
            textLimit = argIntent.getIntExtra("txtLimit", 10);
            oldContent = argIntent.getStringExtra("oldContent");
            if (StringUtils.isEmpty(oldContent)) {
                oldContent = "";
            }
        }

        setCenterTitle(title);
        setRightBtnText("完成");
        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitName(mEditView.getText().toString());
            }
        });
        setLeftBtnText(getResources().getString(R.string.cancel));
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditView.setText("");
            }
        });
        setupEditor();
    }

    public void showNameRequiredDialog() {
        confirmDialog = DialogHelper.createDialog(
                getHostContext(),
                null,
                getResources().getString(R.string.name_is_needed),
                getResources().getString(R.string.i_get_it),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                            confirmDialog = null;
                        }
                    }
                },
                null,
                null);
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isNameChanged(String newCommentText) {
        return !oldContent.equals(newCommentText);
    }

    /**
     * The order matters. The watcher is added before setText(oldContent), so the initial text
     * passes through it once and the button starts disabled because the text is unchanged. The
     * input filter is installed afterwards, so oldContent itself never runs through
     * FileNameInputFilter.
     */
    private void setupEditor() {
        mEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                // clear icon
                mIvClear.setVisibility(StringUtils.isEmpty(editText) ? View.GONE : View.VISIBLE);
                // restrict chars
                mEditView.removeTextChangedListener(this);
                int curLength = StringUtils.getDisplayWidth(editText);
                // Trims one trailing character at a time until the display width fits within twice
                // textLimit. With the default limit of 10, text of width 23 loses characters from
                // its end until its width is 20 or less.
                while (curLength > textLimit * 2) {
                    s.delete(editText.length() - 1, editText.length());
                    editText = s.toString();
                    curLength = StringUtils.getDisplayWidth(editText);
                }
                mEditView.addTextChangedListener(this);
                // change confirm btn
                if (StringUtils.isEmpty(editText) || !isNameChanged(editText)) {
                    disableConfirm();
                } else {
                    enableConfirm();
                }
            }
        });

        mEditView.setText(oldContent);
        mEditView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditView, InputMethodManager.SHOW_IMPLICIT);
        // Places the cursor after the preloaded text.
        if (!TextUtils.isEmpty(mEditView.getText())) {
            mEditView.setSelection(mEditView.getText().toString().length());
        }
        setupInputFilter();
    }

    private void setupInputFilter() {
        mEditView.setFilters(new InputFilter[]{FileNameInputFilter.createDefault()});
    }

    /* 设置完成按钮不可点击 */
    private void disableConfirm() {
        rightBtn.setTextColor(getResources().getColor(R.color.text_color_gray0_half));
        rightBtn.setEnabled(false);
    }

    /* 设置完成按钮可点击 */
    private void enableConfirm() {
        rightBtn.setTextColor(getResources().getColor(R.color.text_color_gray0));
        rightBtn.setEnabled(true);
    }

    private void initComponent() {
        component = UserNameEditComponent.builder().
                setAppModule(getAppComponent()).
                setComponentModule(new UserNameEditActivityComponent.UserNameEditActivityModule(this)).
                build();
        component.inject(this);
    }

    /**
     * Blank or whitespace-only input shows the name-required dialog, and unchanged input returns
     * silently. Only the title 填写姓名 sends an update, passing the text and null for the other four
     * fields; any other title does nothing here.
     */
    private void submitName(String content) {

        if (StringUtils.isEmpty(content.trim())) {
            showNameRequiredDialog();
            return;
        }

        if (!isNameChanged(content)) return;

        if (title.equals("填写姓名")) {
            presenter.updateUserInfo(
                    content,
                    null,
                    null,
                    null,
                    null
            );
        }
    }

    /**
     * Dismisses the loading dialog and returns the editor's current text, not the submitted
     * argument, together with the title.
     */
    @Override
    public void refreshView() {
        super.dismissLoadingDialog();
        Intent backIntent = new Intent();
        backIntent.putExtra("content", mEditView.getText().toString());
        backIntent.putExtra("title", title);
        setResult(RESULT_OK, backIntent);
        finish();
    }

    /**
     * Shows the loading dialog again; showMessage and refreshView both dismiss it.
     */
    @Override
    public void onRetry() {
        super.showLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        super.dismissLoadingDialog();
        super.showToast(msg);
    }
}
