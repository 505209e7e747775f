/*
 * Shows an app update prompt with a title, body text, an update button and a close icon, and
 * reports the user's choice through UpdateListener. The constructor only stores values. The views
 * are bound and filled in onCreate, so they exist only after the dialog is created. A non-zero
 * forceUpdate hides the close icon and turns off back-key cancelling, which leaves the update
 * button as the only on-screen way out. The update button starts the download of apkUrl, then
 * calls onUpdate, then dismisses.
 */
package com.netease.bimdesk.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.errors.AppUpdateUtils;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    @BindView(com.chuangji.bimdesktop.R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_content)
    protected TextView mTvContent;
    @BindView(R.id.btn_update)
    protected Button mBtnUpdate;
    @BindView(R.id.iv_close)
    protected ImageView mIvClose;

    private Context context;
    private UpdateListener listener;
    private String title;
    private String content;
    private String apkUrl;
    private Boolean forceUpdate;


    public AppUpdateDialog(Context context, int forceUpdate, String title, String content, String apkUrl, UpdateListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The int flag maps 0 to false and any other value, such as 1 or -1, to true.
        this.forceUpdate = forceUpdate != 0;
        this.title = title;
        this.content = content;
        this.apkUrl = apkUrl;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        // This must follow setContentView, because binding looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        if (forceUpdate) {
            // INVISIBLE keeps the icon's space so the layout does not shift, and an invisible view
            // receives no clicks.
            mIvClose.setVisibility(View.INVISIBLE);
            setCancelable(false);
        }
        // This applies in both modes, so a tap outside never cancels the dialog.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            case R.id.btn_update:
                // Order is download, then onUpdate, then dismiss; with a null listener only the
                // download and the dismiss happen.
                AppUpdateUtils.downloadApk(context, apkUrl);
                if (listener != null) {
                    listener.onUpdate();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface UpdateListener {
        void onUpdate();

        void onClose();
    }


}
