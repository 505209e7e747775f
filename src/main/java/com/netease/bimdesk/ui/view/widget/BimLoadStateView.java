/*
 * A FrameLayout that shows one state screen at a time: initial loading, loading, load error with
 * or without retry, empty content, a deleted-or-no-access notice, or any layout passed by id. Each
 * show method inflates a fresh layout and hands it to showView. showView removes the previous
 * child, adds the new one at full size, tints it with stateBackgroundColor when that is non-zero
 * and makes the frame visible. Retry buttons hide the whole frame before calling onRetry. While
 * the view is attached to a window it listens on the event bus and hides the current child's
 * new-file button when a FlagHolder carries false.
 */
package com.netease.bimdesk.ui.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：bim主页面加载状态
 *
 */

public class BimLoadStateView extends FrameLayout {

    /**
     * Saved at construction and used to inflate every state layout.
     */
    private Context context;

    /**
     * Zero is the default when the attribute is absent and means no tint, so a fully transparent
     * color of 0 cannot be applied.
     */
    private int stateBackgroundColor;

    public BimLoadStateView(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public BimLoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public BimLoadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BimLoadStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BimLoadStateView);

        // Index 0 is the first attribute of the BimLoadStateView styleable; when it is absent the
        // color stays 0.
        if (typedArray.hasValue(0)) {
            stateBackgroundColor = typedArray.getColor(0, 0);
        }

        // The TypedArray must be recycled once its values are read.
        typedArray.recycle();
    }

    /**
     * Affects only layouts shown after this call; the current child keeps its background.
     */
    public void setStateBackgroundColor(@ColorInt int stateBackgroundColor) {
        this.stateBackgroundColor = stateBackgroundColor;
    }

    public void showInitLoading() {
        setVisibility(View.VISIBLE);

        showView(LayoutInflater.from(context).inflate(R.layout.init_loading, null));
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        showView(LayoutInflater.from(context).inflate(R.layout.loading, null));
    }

    public void showLoadError(final RetryListener listener) {
        setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_error, null);
        // With a null listener the click does nothing and the error screen stays up.
        view.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The frame is hidden before onRetry, so the retry code can show a new state,
                    // such as showLoading, which makes the frame visible again.
                    setVisibility(View.GONE);
                    listener.onRetry();
                }
            }
        });

        showView(view);
    }

    public void showLoadErrorWithRetry(String hint, final RetryListener listener) {
        setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_error, null);
        TextView hintText = (TextView) view.findViewById(R.id.inner_label_retry);
        hintText.setText(hint);
        view.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    setVisibility(View.GONE);
                    listener.onRetry();
                }
            }
        });

        showView(view);
    }


    public void showLoadErrorNoRetry(String hint) {
        setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_error, null);
        TextView hintText = (TextView) view.findViewById(R.id.inner_label_retry);
        hintText.setText(hint);
        // This uses the same error layout with the retry button removed, so the screen offers no
        // retry.
        view.findViewById(R.id.btn_retry).setVisibility(View.GONE);
        showView(view);
    }

    // 重新加载和数据为空合并
    public void showEmptyError(String hint, final RetryListener listener) {
        setVisibility(View.VISIBLE);
        // This uses the combined empty/error layout rather than common_loading_error.
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_empty_error, null);
        TextView hintText = (TextView) view.findViewById(R.id.inner_label_retry);
        hintText.setText(hint);
        view.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    setVisibility(View.GONE);
                    listener.onRetry();
                }
            }
        });

        showView(view);
    }


    public void showInitEmpty(String hint) {
        setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.common_init_empty, null);

        // 设置 icon 的大小
        int displayWidth = (int) (0.43055555f * context.getResources().getDisplayMetrics().widthPixels);
        ImageView contentEmptyIcon = (ImageView) view.findViewById(R.id.content_empty_icon);
        // Both variables hold the same params object, so the two assignments below make the icon a
        // square of that size.
        ViewGroup.LayoutParams layoutParams = contentEmptyIcon.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = contentEmptyIcon.getLayoutParams();
        layoutParams1.height = displayWidth;
        layoutParams.width = displayWidth;

        TextView emptyNoteTextView = (TextView) view.findViewById(R.id.empty_note);
        // A null or empty hint keeps the text set in the layout.
        if (!TextUtils.isEmpty(hint)) {
            emptyNoteTextView.setText(hint);
        }
        showView(view);
    }

    public void setOnCreateNewFolderListener(OnClickListener listener) {
        // This searches only the child shown now, so call it after showing a layout that has
        // btn_new_file. Otherwise, or with a null listener, nothing changes.
        Button new_file = (Button) findViewById(R.id.btn_new_file);
        if (new_file != null && listener != null) {
            new_file.setVisibility(VISIBLE);
            new_file.setOnClickListener(listener);
        }
    }

    public void showEmptyText(String hint) {
        // Unlike the other show methods it does not set visibility first, but showView still makes
        // the frame visible.
        View view = LayoutInflater.from(context).inflate(R.layout.common_empty_text, null);

        TextView emptyNoteTextView = (TextView) view.findViewById(R.id.empty_note);
        if (!TextUtils.isEmpty(hint)) {
            emptyNoteTextView.setText(hint);
        }
        showView(view);
    }

    public void showDeletedOrNoGranted() {
        setVisibility(View.VISIBLE);

        showLayout(R.layout.common_deleted_or_no_granted);
        // The empty listener consumes taps on the frame, and later show calls do not remove it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止点击穿透
            }
        });
    }

    public void showLayout(int resourceId) {
        showView(LayoutInflater.from(context).inflate(resourceId, null));
    }

    private void showView(View view) {
        // With a null view the current child stays, but the frame is still made visible.
        if (view != null) {
            removeAllViews();
            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (stateBackgroundColor != 0) {
                view.setBackgroundColor(stateBackgroundColor);
            }
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so events are received only while the
        // view is attached.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateFolderPermissionEvent(CloudApiEventFactory.FlagHolder holder) {
        Button new_file = (Button) findViewById(R.id.btn_new_file);
        if (new_file != null && !holder.getValue()) {
            new_file.setVisibility(GONE);
        }
    }

    public interface RetryListener {
        void onRetry();
    }
}
