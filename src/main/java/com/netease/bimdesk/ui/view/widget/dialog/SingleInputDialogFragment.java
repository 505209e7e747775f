/*
 * Provides a base dialog for entering one file or folder name. Subclasses supply the maximum
 * length and may override the title, hint, initial text and action label. Input filters reject bad
 * characters and excess length through callbacks, and a text-change subscription enables the
 * action button only for non-empty text. On action, the whole text must match a Windows-filename
 * pattern before onInputConfirmed receives it. Subclasses can use showProgress, showError and
 * hideKeyboardAndDismiss while their work runs, and the text subscription is released in
 * onDismiss.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.widget.FileNameInputFilter;
import com.netease.bimdesk.ui.view.widget.MaxLengthFilter;

import java.util.regex.Pattern;

import rx.functions.Action1;

public abstract class SingleInputDialogFragment extends AppCompatDialogFragment implements View.OnClickListener, MaxLengthFilter.MaxLengthListener, FileNameInputFilter.FilterCallback {

    /**
     * Compiled in onCreate and used only when the action button is clicked.
     */
    private Pattern namePattern;
    @BindView(com.chuangji.bimdesktop.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_folder_name)
    EditText mEdtInput;
    @BindView(R.id.tv_create)
    TextView mTvAction;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.llyt_folder_creator)
    ViewGroup mRootCreator;
    @BindView(R.id.pb_creating)
    ProgressBar mPbDoing;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorInfo;
    /**
     * Created in onCreateView and unsubscribed in onDismiss. That pairing keeps the text listener
     * from outliving the dialog.
     */
    rx.Subscription subscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only records the style and theme, so the second call below replaces these
        // values. The dialog uses no title and the Holo light MinWidth theme.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        // COMMENTS mode ignores the unescaped whitespace and each # comment, while the escaped
        // space in the last class stays literal. For example, "report.pdf" matches, but "CON.txt",
        // "lpt3" (the flag makes it case-insensitive), "a.", "a " and "x:y" are all rejected.
        namePattern = Pattern.compile("# Match a valid Windows filename (unspecified file system).          \n^                                # Anchor to start of string.        \n(?!                              # Assert filename is not: CON, PRN, \n  (?:                            # AUX, NUL, COM1, COM2, COM3, COM4, \n    CON|PRN|AUX|NUL|             # COM5, COM6, COM7, COM8, COM9,     \n    COM[1-9]|LPT[1-9]            # LPT1, LPT2, LPT3, LPT4, LPT5,     \n  )                              # LPT6, LPT7, LPT8, and LPT9...     \n  (?:\\.[^.]*)?                  # followed by optional extension    \n  $                              # and end of string                 \n)                                # End negative lookahead assertion. \n[^<>:\"/\\\\|?*\\x00-\\x1F]*     # Zero or more valid filename chars.\n[^<>:\"/\\\\|?*\\x00-\\x1F\\ .]  # Last char is not a space or dot.  \n$                                # Anchor to end of string.            ", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.COMMENTS);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootCreator = inflater.inflate(R.layout.create_new_foler_dialog, container, false);

        // The subclass hook runs before the filters, listeners and texts are applied, so its
        // changes to these views can be overwritten.
        setupView(rootCreator);
        setupFilters();

        mTvCancel.setOnClickListener(this);
        mTvAction.setOnClickListener(this);

        mTvAction.setText(getActionText());
        mTvTitle.setText(getTitle());
        mEdtInput.setHint(getHint());
        mEdtInput.setText(getInitialText());
        // Puts the cursor at the end of the initial text, for example position 6 for "Report". A
        // null or empty initial text gives position 0.
        mEdtInput.setSelection(StringUtils.isEmpty(getInitialText()) ? 0 : getInitialText().length());

        mPbDoing.setVisibility(View.GONE);

        subscription = RxTextView.textChanges(mEdtInput)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {

                        // The error tip is hidden only once the text is non-empty, so clearing the
                        // field leaves an existing error on screen.
                        if (!StringUtils.isEmpty(s.toString()) && mTvErrorInfo.getVisibility() == View.VISIBLE) {
                            mTvErrorInfo.setVisibility(View.INVISIBLE);
                        }

                        mTvAction.setEnabled(!StringUtils.isEmpty(s.toString()));// 输入为空不让点击
                    }
                });
        return rootCreator;
    }

    private void setupFilters() {
        // Android applies the filters in array order. Character checking runs first, and the
        // length limit then sees its output.
        mEdtInput.setFilters(new InputFilter[]{
                FileNameInputFilter.create(this),
                MaxLengthFilter.create(getMaxLength(), this)
        });
    }

    protected void setupView(View rootCreator) {

    }

    /**
     * Returns immediately once the fragment is detached. Otherwise it hides the progress bar,
     * shows the form again, shows the message and puts focus back in the field.
     */
    protected void showError(String message) {
        if (isDetached()) {
            return;
        }
        mPbDoing.setVisibility(View.GONE);
        mRootCreator.setVisibility(View.VISIBLE);
        mTvErrorInfo.setText(message);
        mTvErrorInfo.setVisibility(View.VISIBLE);
        mEdtInput.requestFocus();
    }


    protected void showProgress() {
        if (isDetached()) {
            return;
        }
        mPbDoing.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the form's space in the layout, so the progress bar takes its place
        // without the dialog resizing.
        mRootCreator.setVisibility(View.INVISIBLE);//keep layout
    }


    /**
     * Focus is cleared before the keyboard is hidden with the field's window token. Both steps
     * need the view still attached, which is why they run before dismiss.
     */
    protected void hideKeyboardAndDismiss() {
        if (isDetached()) {
            return;
        }

        mEdtInput.clearFocus();
        hideKeyboard(getActivity(), mEdtInput);
        dismiss();
    }

    /**
     * Flags 0 means no extra hide conditions. The view must be attached to a window for its token
     * to be valid.
     */
    static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Passed to MaxLengthFilter, which calls onMaxLengthReached when input would go past this
     * limit.
     */
    protected abstract int getMaxLength();

    /**
     * Returning null leaves the field empty and puts the cursor at 0.
     */
    protected String getInitialText() {
        return null;
    }

    protected String getHint() {
        return "请输入文件夹名称";
    }

    protected String getTitle() {
        return null;
    }

    protected String getActionText() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
                break;
            }

            case R.id.tv_create: {
                // The old error is hidden before validation. If the new check fails, the error
                // reappears through onInvalidInput.
                mTvErrorInfo.setVisibility(View.INVISIBLE);
                String input = mEdtInput.getText().toString();

                // Empty input returns without an error. The text listener keeps the button
                // disabled in that case anyway.
                if (StringUtils.isEmpty(input)) {
                    return;
                }

                // matches needs the whole string to fit the pattern, so a trailing dot or space
                // fails even when every other character is allowed.
                if (!namePattern.matcher(input).matches()) {
                    onInvalidInput();
                    return;
                }

                onInputConfirmed(input);
                break;
            }
        }

    }


    /**
     * Called only with non-empty text that matched namePattern. The default does nothing.
     */
    protected void onInputConfirmed(String input) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unsubscribing first stops text changes during teardown from reaching mTvAction and
        // mTvErrorInfo.
        subscription.unsubscribe();
        super.onDismiss(dialog);

    }

    /**
     * Reached both from the filter callback and from a failed pattern check in onClick, and both
     * show the same invalid-character message.
     */
    @Override
    public void onInvalidInput() {
        showError(FileNameInputFilter.invalidCharMessage);
    }

    @Override
    public void onValidInput() {
        // Passes null as the message, which still makes the error view visible and returns focus
        // to the field.
        showError(null);

    }

    @Override
    public void onMaxLengthReached() {
        // Shown each time the length filter reports that the limit has been reached. The text is
        // fixed.
        ToastHelper.showShortToast("路径或文件名限制于200个字以内");
    }

}
