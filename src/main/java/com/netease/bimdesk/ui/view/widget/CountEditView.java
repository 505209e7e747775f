/*
 * Edit text with a live counter of how much of a length limit remains, built by inflating a layout
 * into this RelativeLayout. init reads the limit, counting mode, hint, initial text, line count
 * and filter switch from XML attributes, wires a text watcher and draws the counter. After each
 * edit the watcher cuts characters off the end while the text is over the limit, toasting while
 * the cursor is shown, then refreshes the counter. The setters that replace the text go through
 * the same watcher, so the limit holds for typed, pasted and programmatic text.
 */
package com.netease.bimdesk.ui.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;

/**
 * Function:  带有统计字数的 view
 */

public class CountEditView extends RelativeLayout {

    EditText editText;
    TextView countTextView;
    RelativeLayout rootContainer;
    private String hintText;
    private String initialText;
    private int maxLines;

    /**
     * Total shown after the slash in the counter; 100 unless the layout sets it.
     */
    private int maxCount;

    // 文本长度的统计方式
    // 如果为true，按字节宽度计算，上限为 maxCount 的两倍
    private boolean countByBytes;
    // 是否对输入应用过滤器
    private boolean emojiFilterEnabled;

    private KeyListener savedKeyListener;

    private float defaultHeight;

    /**
     * Set only inside afterTextChanged and shared between the outer call and the calls its own
     * deletions trigger.
     */
    private boolean trimming;

    public CountEditView(Context context) {
        super(context);
        init(context,null);
    }

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CountEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public CountEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Disabling removes focusability and hides the cursor; because showLimitExceeded checks the
     * cursor, a disabled view trims without a toast. Enabling also restores focus by touch.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (editText != null) {
            if (!enabled) {
                editText.setFocusable(false);
                editText.setCursorVisible(false);
            } else {
                editText.setCursorVisible(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }

        if (rootContainer != null) {
            rootContainer.setEnabled(enabled);
        }
    }


    public void setCountTextVisibility(int visibility) {
        countTextView.setVisibility(visibility);
    }

    public EditText getEdtTextView() {
        return editText;
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    /**
     * setText fires the watcher, which trims text over the limit before the counter is redrawn
     * here.
     */
    public void setContentText(String text) {
        editText.setText(text);
        updateCountText();
    }

    public void setContentText(int resId) {
        editText.setText(resId);
        updateCountText();
    }

    public void setHintText(String hint){
        editText.setHint(hint);
    }

    public void setHintText(int resId) {
        editText.setHint(resId);
    }

    public void setEdtHeight(int heightPixels) {
        editText.setHeight(heightPixels);
    }

    /**
     * Runs once from every constructor; it fills the three view fields, which most other methods
     * use without a null check.
     */
    private void init(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.count_edit_view, this);
        rootContainer = (RelativeLayout) root.findViewById(com.chuangji.bimdesktop.R.id.root_container);
        editText = (EditText) root.findViewById(R.id.edt_text);
        countTextView = (TextView) root.findViewById(R.id.count_text_view);

        // @formatter:off
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountEditView);
        // Attributes are read by index from the CountEditView styleable, and the second argument
        // of each call is its default.
        maxCount = ta.getInteger(0, 100);
        countByBytes = ta.getBoolean(1, false);
        emojiFilterEnabled = ta.getBoolean(2, false);
        hintText = ta.getString(3);
        initialText = ta.getString(4);
        defaultHeight = ta.getDimension(5,200.0f);
        // -1 marks an unset line count and is checked below.
        maxLines = ta.getInt(6, -1);
        ta.recycle();

        rootContainer.requestFocus();
        editText.setHint(hintText);
        editText.setOnClickListener(v -> {

        });
        savedKeyListener = editText.getKeyListener();
        // The initial text is set before the watcher and filter are attached, so it is neither
        // trimmed nor filtered; the cursor goes to its end.
        if(!StringUtils.isEmpty(initialText)){
            editText.setText(initialText);
            editText.setSelection(editText.length());
        }

        // A fixed line count makes the field scroll vertically instead of growing.
        if(maxLines != -1) {
            editText.setLines(maxLines);
            editText.setVerticalScrollBarEnabled(true);
            editText.setMovementMethod(new ScrollingMovementMethod());
        }

        editText.addTextChangedListener(textWatcher);
        if(emojiFilterEnabled) {
            applyInputFilter();
        }

        // Draws the first counter, including any initial text.
        updateCountText();
    }

    /**
     * setFilters replaces every filter the EditText already had, so only this one applies.
     */
    private void applyInputFilter() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = FileNameInputFilter.createDefault();
        editText.setFilters(inputFilters);
    }

    /**
     * Only stores the limit; the counter and the current text are not updated until the next text
     * change.
     */
    public void setMaxCount(int max) {
        maxCount = max;
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }



    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            // Guarded while trimming so the deletions below do not re-enter the trimming logic.
            // The guard is cleared once the text fits.
            if (trimming) {
                return;
            }
            trimming = true;
            String content = editable.toString();
            if(countByBytes) {
                // In width mode the allowance is twice maxCount. Each pass removes the last
                // character, re-reads the text and toasts, so the toast fires once for each
                // removed character.
                while(StringUtils.getDisplayWidth(content) > maxCount * 2) {
                    editable.delete(content.length() - 1, content.length());
                    content = editable.toString();
                    showLimitExceeded();
                }
            } else {
                // Example: with maxCount 5, pasting text that brings the length to 7 runs two
                // passes and leaves 5 characters.
                while(StringUtils.safeLength(content) > maxCount) {
                    editable.delete(content.length() - 1, content.length());
                    content = editable.toString();
                    showLimitExceeded();
                }
            }
            // The counter is refreshed only by this outer call, because the nested calls return
            // before reaching it.
            trimming = false;
            updateCountText();
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }


        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    };

    /**
     * Shows the maximum minus the amount used, over the maximum. The amount used is the safe
     * length, or half the display width rounded down by integer division. Example: maxCount 100
     * with a width of 7 uses 3 and shows 97/100.
     */
    private void updateCountText()  {
        long left;
        if(countByBytes) {
            left = (StringUtils.getDisplayWidth(editText.getText().toString())) / 2;
            countTextView.setText(new StringBuilder().append(maxCount - left).append("/").append(maxCount).toString());
        } else {
            left = (StringUtils.safeLength(editText.getText().toString()));
            countTextView.setText(new StringBuilder().append(maxCount - left).append("/").append(maxCount).toString());
        }
    }

    /**
     * Toasts only while the cursor is visible, which setEnabled(false) turns off.
     */
    private void showLimitExceeded() {
        if((editText != null) && (editText.isCursorVisible())) {
            ToastHelper.showShortToast("字数超出限制");
        }
    }
}
