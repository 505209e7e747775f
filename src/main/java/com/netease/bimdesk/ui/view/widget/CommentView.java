/*
 * Provides a comment input bar that switches between a collapsed state and an expanded editing
 * state with the keyboard, an optional dimming cover and an animated strip of mentioned users. The
 * host talks to it through CommentListener: it receives sends, requests to open the mention panel
 * and keyboard offsets. replyTo switches to reply mode, stores the target ids and the anchor's
 * screen position, and expands. The global layout listener then reports how far the host should
 * shift content to keep that anchor visible. Drafts are kept separately for common and reply mode;
 * afterTextChanged writes them while the view is active, and expand restores them. clearAll and
 * reset drop reply state and mentions and return to common mode.
 */
package com.netease.bimdesk.ui.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentView extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.cover_view)
    View mCoverView;
    @BindView(R.id.do_remind_iv)
    ImageView mDoRemindIv;
    @BindView(R.id.do_remind_tv)
    TextView mDoRemindTv;
    @BindView(R.id.comment_et)
    EditText mCommentEt;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.at_user_container)
    LinearLayout mAtUserContainer;
    @BindView(R.id.tip_info_container)
    LinearLayout mTipInfoContainer;
    @BindView(R.id.horizontal_scrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.content_view_container)
    RelativeLayout mContentViewContainer;

    private Context context;
    private InputMethodManager inputMethodManager;

    /**
     * The reply target fields are null in common mode, set by replyTo and cleared by clearAll.
     */
    private String replyTargetId;
    private String replyParentId;
    private String replyTargetName;

    /**
     * Screen Y of the bottom of the view being replied to. The value -1 means no keyboard offset
     * report is pending.
     */
    private int anchorY = -1;

    public interface CommentListener {
        void onKeyboardOffset(int offsetY);

        void onCommentSend(String replyTargetId, String replyParentId, String content, List<UserDTO> atUserList);

        void onAtUsersChanged(List<UserDTO> userList);
    }

    private CommentListener commentListener;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Mentioned users shown as chips and handed to the host on send and when the mention panel
     * opens.
     */
    private List<UserDTO> atUsers;

    /**
     * Separate drafts for common and reply mode, chosen by mode in saveCommentText and
     * restoreText.
     */
    private String mainComment;
    private String replyComment;

    /**
     * True between expand and collapse; edits are saved as a draft only while it is true.
     */
    private Boolean active = false;
    private int mode = 1;
    private static final int MODE_COMMON = 1;
    private static final int MODE_REPLY = 2;
    private String hintText;

    /**
     * When true, no dimming cover is shown and the edit box gets no focus listener, so focusing it
     * does not expand the bar.
     */
    private Boolean noCover = false;

    private Boolean hideTipInfo = false;

    /**
     * Starts at -1 so the first send always passes the throttle in canSend.
     */
    private long lastSendTime = -1;

    public CommentView(Context context) {
        super(context);
        // The null attribute set is passed through to obtainStyledAttributes, so every attribute
        // gets its default.
        initView(null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    @SuppressWarnings("ResourceType")
    private void initView(AttributeSet attrs) {
        if (isInEditMode())
            return;

        context = getContext();

        readAttributes(context, attrs);
        View contentView = LayoutInflater.from(context).inflate(R.layout.comment_view, this);
        ButterKnife.bind(this, contentView);
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        setBackground(getResources().getDrawable(android.R.color.transparent));
        atUsers = new ArrayList<>();
        setupKeyboardListener();

        mHorizontalScrollView.setSmoothScrollingEnabled(true);

        gestureDetector = new GestureDetectorCompat(context, new ScrollDismissListener());
        // Touches on the root feed the swipe-to-dismiss detector, but returning false lets
        // children still receive them.
        mRootView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });

        restoreText();
        if (active) {
            expand();
        } else {
            collapse();
        }

        // Send on enter key
        mCommentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions without a KeyEvent, such as soft keyboard IME actions, are
                // ignored; only an Enter key-down sends.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        sendComment();
                        return true;
                    }
                }
                return false;
            }
        });
        // Send stays disabled until afterTextChanged sees non-empty text.
        mSendBtn.setEnabled(false);
        mSendBtn.setClickable(false);

        mCoverView.setOnClickListener(this);
        if (!noCover) {
            mCommentEt.setOnFocusChangeListener(this);
        }
        mCommentEt.addTextChangedListener(this);
        mCommentEt.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mDoRemindIv.setOnClickListener(this);
        mDoRemindTv.setOnClickListener(this);

        updateHint();

    }

    /**
     * A null draft leaves the current text unchanged, while an empty draft clears it.
     */
    private void restoreText() {
        switch (mode) {
            case MODE_COMMON:
                if (mainComment != null) {
                    mCommentEt.setText(mainComment);
                }
                break;
            case MODE_REPLY:
                if (replyComment != null) {
                    mCommentEt.setText(replyComment);
                }
                break;
        }
    }

    private void clearCommentText() {
        switch (mode) {
            case MODE_COMMON:
                // Setting "" rather than null makes the next restoreText overwrite the field with
                // empty text.
                mainComment = "";
                break;
            case MODE_REPLY:
                replyComment = "";
                break;
        }
    }

    private void saveCommentText(String s) {
        switch (mode) {
            case MODE_COMMON:
                mainComment = s;
                break;
            case MODE_REPLY:
                replyComment = s;
                break;
        }
    }

    /**
     * Read view attributes into local fields.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Return, if the view is in xml preview in android studio
        if (isInEditMode())
            return;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentView);

        try {

            // Styleable indices: 0 is the hint, 1 is hideTipInfo and 2 is noCover.
            noCover = a.getBoolean(2, false);
            hideTipInfo = a.getBoolean(1, false);
            hintText = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    private void collapse() {
        // The view is marked inactive before the keyboard and focus are dropped.
        setActive(false);
        hideKeyboard();
        mCommentEt.clearFocus();
        if (!hideTipInfo) {
            animateTipInfo(mTipInfoContainer, false);
        }
        if (!noCover) {
            mRootView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mCoverView.setVisibility(GONE);
        }
    }

    private void hideKeyboard() {
        IBinder binder = mCommentEt.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void expand() {
        // The view is marked active before restoreText, so the setText there goes through
        // afterTextChanged and saves the same draft back. The cursor is then moved past the
        // restored text.
        setActive(true);
        mCommentEt.requestFocus();
        inputMethodManager.showSoftInput(mCommentEt, InputMethodManager.SHOW_IMPLICIT);
        restoreText();
        moveCursorToEnd();
        if (!hideTipInfo) {
            animateTipInfo(mTipInfoContainer, true);
        }

        if (!noCover) {
            mCoverView.setVisibility(VISIBLE);
            mRootView.setBackgroundColor(getResources().getColor(R.color.cover_view));
        }
        renderAtUsers(atUsers);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (keyboardLayoutListener != null) {
            // Removing before adding keeps exactly one registration if the view is attached again.
            getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardLayoutListener != null) {
            // The keyboard is also hidden on detach so it does not stay open for a removed view.
            getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        hideKeyboard();
    }

    /**
     * Drives height (0 to 26 dp) and scale (0 to 1), or the reverse, over 100 ms. The update
     * listener applies the scale to both the tip container and the scroll view, and writes the tip
     * container's layout height on every frame.
     */
    private void animateTipInfo(final View view, Boolean expand) {
        PropertyValuesHolder scaleYValues;
        PropertyValuesHolder heightValues;
        final int height = DimenUtils.dpToPx(26);
        if (expand) {
            heightValues = PropertyValuesHolder.ofInt("height", 0, height);
            scaleYValues = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        } else {
            heightValues = PropertyValuesHolder.ofInt("height", height, 0);
            scaleYValues = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(scaleYValues, heightValues);
        valueAnimator.setTarget(view);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(100).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (Integer)valueAnimator.getAnimatedValue("height");
                float v = (float)valueAnimator.getAnimatedValue("scaleY");
                mTipInfoContainer.setScaleY(v);
                mHorizontalScrollView.setScaleY(v);
                ViewGroup.LayoutParams layoutParams = mTipInfoContainer.getLayoutParams();
                layoutParams.height = h;
                mTipInfoContainer.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * The hosting activity type picks the tracking position and page label; any other context
     * records nothing. The same pattern is used in the other track methods.
     */
    private void trackAtPanelOpen() {
        String position;
        String pagePath;
        if (context instanceof UnityPlayerActivity) {
            position = "05511";
            pagePath = "addpostil 标注状态";
        } else if (context instanceof MarkDetailActivity) {
            position = "05540";
            pagePath = "reply 回复标注或评论";
        } else {
            return;
        }
        StatisUtils.track(position, pagePath, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the cover collapses before clearing. Because active is already false,
            // clearAll's setText does not overwrite the saved draft, so it survives.
            case R.id.cover_view:
                collapse();
                clearAll();
                break;
            // Close icons carry the user id as their tag, set in renderAtUsers.
            case R.id.icon_close: {
                Object tag = v.getTag();
                if (tag != null) {
                    String userId = tag.toString();
                    removeAtUser(userId);
                    renderAtUsers(atUsers);
                }
            }
            break;
            case R.id.send_btn:
                sendComment();
                trackSendClick();
                break;
            case R.id.do_remind_iv:
            case R.id.do_remind_tv:
                openRemindPanel();
                break;
        }
    }

    private void removeAtUser(String userId) {
        if (CollectionUtils.isEmpty(atUsers)) {
            return;
        }
        // The loop breaks right after removing the first matching user, so the for-each never
        // continues over the modified list. The tracking call runs whether or not a match was
        // found.
        for (UserDTO user : atUsers) {
            if (user.getUserId().equals(userId)) {
                atUsers.remove(user);
                break;
            }
        }
        trackAtUserRemoved();
    }

    private void trackAtUserRemoved() {
        String position;
        String pagePath;
        if (context instanceof UnityPlayerActivity) {
            position = "05512";
            pagePath = "addpostil 标注状态";
        } else if (context instanceof MarkDetailActivity) {
            position = "05541";
            pagePath = "reply 回复标注或评论";
        } else {
            return;
        }
        StatisUtils.track(position, pagePath, null);
    }

    private void trackSendClick() {
        String position;
        String pagePath;
        if (context instanceof UnityPlayerActivity) {
            position = "05513";
            pagePath = "addpostil 标注状态";
        } else if (context instanceof MarkDetailActivity) {
            position = "05516";
            pagePath = "reply 回复标注或评论";
        } else {
            return;
        }
        StatisUtils.track(position, pagePath, null);
    }

    private void setupKeyboardListener() {
        // The status bar height serves as the distance threshold.
        final int threshold = DimenUtils.getStatusBarHeight(context);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int frameCount = 0;
            // The screen height is captured once, when the listener is created.
            private int screenHeight = DimenUtils.getScreenHeight();
            private final int offsetPx = DimenUtils.dpToPx(92);

            @Override
            public void onGlobalLayout() {
                if (anchorY == -1)
                    return;
                int[] position = new int[2];
                mContentViewContainer.getLocationOnScreen(position);
                // Measured from the content container's top plus 92 dp. When the gap from there to
                // the screen bottom exceeds twice the status bar height, the condition passes, but
                // only layout passes with an odd frameCount report.
                int bottom = position[1] + offsetPx;
                if (screenHeight - bottom > threshold * 2) {
                    if (frameCount % 2 == 1) {
                        if (commentListener != null) {
                            // The offset is anchor bottom minus container top, clamped at 0:
                            // anchor 1200 and container 900 give 300. Resetting anchorY makes one
                            // report per replyTo, but the reset happens only when a listener is
                            // set.
                            int diff = anchorY - position[1];
                            if (diff > 0) {
                                commentListener.onKeyboardOffset(diff);
                            } else {
                                commentListener.onKeyboardOffset(0);
                            }
                            anchorY = -1;
                        }
                    }
                }
                frameCount++;
            }
        };
        // Registered on attach and removed on detach.
        keyboardLayoutListener = onGlobalLayoutListener;
    }

    private void openRemindPanel() {
        if (commentListener != null) {
            // The keyboard is hidden before the host receives the live mention list.
            hideKeyboard();
            commentListener.onAtUsersChanged(getUserDTOs());
            trackAtPanelOpen();
        }
    }

    private void sendComment() {
        // sendComment throttles repeated sends, and lastSendTime changes only when a comment is
        // actually dispatched. sendComment itself leaves the text and mentions in place.
        if (!canSend()) {
            return;
        }

        String text = mCommentEt.getText().toString();
        if (commentListener != null && !StringUtils.isEmpty((CharSequence) text)) {
            commentListener.onCommentSend(replyTargetId, replyParentId, text, getUserDTOs());
            lastSendTime = System.currentTimeMillis();
        }
    }

    private boolean canSend() {
        long now = System.currentTimeMillis();
        // With a last send at 1000 ms and now at 1400 ms, the difference is 400, which is not
        // above 500, so the send is rejected.
        return now - lastSendTime > 500;
    }

    private void renderAtUsers(List<UserDTO> userDTOs) {
        // The chip strip is rebuilt from scratch on every call.
        mAtUserContainer.removeAllViews();
        if (CollectionUtils.isEmpty(userDTOs))
            return;
        for (UserDTO user : userDTOs) {
            View userView = LayoutInflater.from(getContext()).inflate(R.layout.view_atuser_tv_with_delete,
                                                                      mAtUserContainer,
                                                                      false);
            TextView textView = (TextView)userView.findViewById(R.id.atuser_tv);
            textView.setText(user.getDisplayName());
            ImageView iconClose = (ImageView)userView.findViewById(R.id.icon_close);
            iconClose.setOnClickListener(this);
            // Both the chip and its close icon are tagged with the user id, and tapping either one
            // removes that user and re-renders the strip.
            iconClose.setTag(user.getUserId());
            userView.setTag(user.getUserId());
            userView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        String userId = tag.toString();
                        removeAtUser(userId);
                        renderAtUsers(atUsers);
                    }
                }
            });

            mAtUserContainer.addView(userView);
        }
        // Posting defers the scroll until after the new chips are laid out, so it reaches the true
        // right edge.
        mAtUserContainer.post(new Runnable() {
            @Override
            public void run() {
                mHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    private void setActive(Boolean active) {
        this.active = active;
    }

    public void replyTo(String markId, String commentId, String name, View anchorView) {
        replyTargetId = markId;
        replyTargetName = name;
        replyParentId = commentId;
        mode = MODE_REPLY;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The anchor's bottom in screen coordinates is stored before expand, ready for the layout
        // listener to compute the keyboard offset.
        anchorY = location[1] + anchorView.getHeight();
        mCommentEt.setHint("回复 " + replyTargetName + "：");
        expand();
    }

    public void reset() {
        // The current mode's draft is cleared first, because clearAll switches the mode back to
        // common.
        clearCommentText();
        collapse();
        clearAll();
    }

    public void clearAll() {
        // This setText saves an empty draft only if the view is still active at this point.
        mCommentEt.setText("");
        updateHint();
        replyParentId = null;
        replyTargetName = null;
        replyTargetId = null;
        mode = MODE_COMMON;
        // The list is cleared in place, which also affects a list handed over by setUserDTOs.
        atUsers.clear();
        renderAtUsers(atUsers);
    }

    private void updateHint() {
        if (StringUtils.isEmpty((CharSequence) hintText)) {
            // Falls back to the default string resource when no hint was set in XML.
            mCommentEt.setHint(R.string.comment_view_hint);
        } else {
            mCommentEt.setHint(hintText);
        }
    }

    public void setUserDTOs(List<UserDTO> users) {
        atUsers.clear();
        if (!CollectionUtils.isEmpty(users)) {
            // The passed list is kept as the field itself, so removals through the chips act on
            // that list. A null or empty argument leaves the emptied list.
            atUsers = users;
        }
        renderAtUsers(atUsers);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<UserDTO> getUserDTOs() {
        if (atUsers != null) {
            return atUsers;
        }
        return new ArrayList<>();
    }

    public void setCommentViewListener(CommentListener listener) {
        commentListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Past 500 characters, a toast is shown and the last character is dropped. The setText
        // call re-enters this watcher with 500 characters, which passes, so typing a 501st
        // character leaves 500.
        if (charSequence.length() > 500) {
            ToastHelper.showShortToast("最多输入500字");
            CharSequence newSeq = charSequence.subSequence(0, charSequence.length() - 1);
            mCommentEt.setText(newSeq);
            moveCursorToEnd();
        }
    }

    public void moveCursorToEnd() {
        Editable editable = mCommentEt.getText();
        Selection.setSelection(editable, editable.length());
    }

    /**
     * The send button is enabled only for non-empty text, and the draft is saved only while the
     * view is active.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || StringUtils.isEmpty((CharSequence) editable.toString())) {
            mSendBtn.setEnabled(false);
            mSendBtn.setClickable(false);
        } else {
            mSendBtn.setEnabled(true);
            mSendBtn.setClickable(true);
        }

        if (active) {
            saveCommentText(editable.toString());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only focus gain is handled; collapse happens through the cover, the swipe gesture or
        // reset.
        if (hasFocus) {
            expand();
            StatisUtils.track("05535", (Map) null);
        }
    }

    public int getContentHeight() {
        return mContentViewContainer.getHeight();
    }

    public String getTextContent() {
        if (mCommentEt == null) {
            return null;
        }
        return mCommentEt.getText().toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this view itself are consumed, so they do not fall through to views
        // behind it.
        return true;
    }

    /**
     * Created in initView and fed by the root view's touch listener.
     */
    private GestureDetectorCompat gestureDetector;

    class ScrollDismissListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A drag that is mostly vertical and moving downward dismisses the bar. clearAll runs
            // while the view is still active, so its empty text is saved over the draft, unlike a
            // tap on the cover.
            if (Math.abs(distanceY) > Math.abs(distanceX) && e2.getY() > e1.getY()) {
                clearAll();
                collapse();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * The new value takes effect only at the next expand or collapse.
     */
    public void setHideTipInfo(Boolean hideTipInfo) {
        this.hideTipInfo = hideTipInfo;
        invalidate();
    }

}
