/*
 * Upload-queue row: bind stores an UploadWrapperPO, loads its local photo as a thumbnail, then
 * shows the waiting, in-progress, success or error look by setting the cover, progress bar, status
 * text, retry button and alphas. The retry, long-press and row-click listeners are set once in the
 * constructor and post events through EventBusUtil. They read uploadWrapper at click time, so they
 * act on the most recent bind.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.app.AlertDialog;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.UploadWrapperPO;

import java.io.File;

/**
 * 上传列表项ViewHoder
 */
public class UploadListItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_pic)
    SimpleDraweeView           mIvPic;
    @BindView(R.id.v_covert)
    View                       mVCover;
    @BindView(R.id.tv_filename)
    TextView                   mTvFilename;
    @BindView(R.id.tv_status)
    TextView                   mTvStatus;
    @BindView(R.id.btn_redo)
    TextView                   mBtnRedo;
    @BindView(R.id.pb_upload)
    ProgressBar                mPbUpload;
    /**
     * Set by bind and null until the first bind, yet every listener reads it.
     */
    private UploadWrapperPO    uploadWrapper;
    /**
     * Holds the latest confirmation dialog, and both of its buttons dismiss through this field.
     */
    private AlertDialog dialog;

    public UploadListItemViewHolder(View itemView) {
        super(itemView);
        // This has to run before the listener setup below, because mBtnRedo is only assigned by
        // the binding.
        ButterKnife.bind(this, itemView);
        mBtnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the primary key of the wrapper currently bound, then records statistic
                // "15107".
                EventBusUtil.post(CloudApiEventFactory.createRetryUploadEvent(uploadWrapper.getPrimaryKey()));
                StatisUtils.track("15107");
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                confirmDelete(uploadWrapper);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview event carries the adapter position rather than the wrapper.
                EventBusUtil.post(CloudApiEventFactory.createPreviewEvent(getAdapterPosition()));
            }
        });
    }

    /**
     * The wrapper is captured as final, so confirming deletes the task that was long-pressed even
     * if the holder is rebound while the dialog is open. Each call replaces the dialog field.
     */
    private void confirmDelete(final UploadWrapperPO wrapper) {
        dialog = DialogHelper.createDialog(itemView.getContext(), "删除上传任务?", null,
                "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtil.post(CloudApiEventFactory.createDeleteUploadEvent(wrapper.getPrimaryKey()));
                        dialog.dismiss();
                        StatisUtils.track("15112");
                    }
                },
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * The checks run in order: waiting, then success, then doing, then error, and the first match
     * wins. If none match, the views keep the look the previous bind left.
     */
    public void bind(UploadWrapperPO wrapper) {
        uploadWrapper = wrapper;

        loadThumbnail();

        if (wrapper.isWaiting()) {
            showWaitingStatus();
        } else if (wrapper.isSuccess()) {
            showSuccessStatus();
        } else if (wrapper.isDoing()) {
            showProgress();
        } else if (wrapper.isError()) {
            showErrorStatus();
        }
    }

    /**
     * 展示待上传状态
     */
    private void showWaitingStatus() {
        // Each state sets every view's visibility and both alphas, because a recycled holder may
        // still show the dimmed success look or a visible progress bar.
        mVCover.setVisibility(View.GONE);
        mPbUpload.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setTextColor(Color.parseColor("#7d7f85"));
        mTvStatus.setText("待上传");
        mBtnRedo.setVisibility(View.GONE);
        mTvStatus.setAlpha(1f);
        mTvFilename.setAlpha(1f);
    }

    /**
     * 展示缩略图
     */
    private void loadThumbnail() {
        String localPhotoPath = uploadWrapper.getPhotoFile().getLocalPath();
        // Takes the text between the last "/" and the last ".", so "/sdcard/DCIM/a.b.jpg" gives
        // "a.b".
        String fileName = localPhotoPath.substring(localPhotoPath.lastIndexOf("/") + 1, localPhotoPath.lastIndexOf("."));
        mTvFilename.setText(fileName);
        // The photo is decoded down to a square of this many pixels instead of at full resolution.
        int side = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.upload_pic_size);
        uploadWrapper.isSuccess();
        Uri thumbUri = Uri.fromFile(new File(localPhotoPath));

        ImageRequest thumbReq = ImageRequestBuilder.newBuilderWithSource(thumbUri).setResizeOptions(new ResizeOptions(side, side)).build();


        // Passing the old controller lets Fresco reuse it when the row is recycled.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(mIvPic.getController())
                .setImageRequest(thumbReq)
                .build();
        mIvPic.setController(controller);
    }

    /**
     * 展示错误状态
     */
    private void showErrorStatus() {
        mVCover.setVisibility(View.GONE);
        mPbUpload.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setTextColor(Color.parseColor("#de2c2c"));
        mTvStatus.setText(getErrorText(uploadWrapper.getError()));
        mBtnRedo.setVisibility(uploadWrapper.canRedo() ? View.VISIBLE : View.GONE);
        mTvStatus.setAlpha(1f);
        mTvFilename.setAlpha(1f);
    }

    /**
     * Codes -1, -2, -3 and -5 map to fixed texts and -4 to the wrapper's message, all prefixed
     * with "上传失败, ". Code -6 returns the wrapper's message without the prefix. For example, -3
     * yields "上传失败, 网络连接失败".
     */
    private String getErrorText(int error) {
        String content = null;
        switch (error) {
            case -1:
                content = "文件被删除，请重新拍照上传！";
                break;
            case -2:
                content = "无文件夹权限，请重新上传";
                break;
            case -3:
                content = "网络连接失败";
                break;
            case -4:
                content = uploadWrapper.getErrorMsg();
                break;
            case -5:
                content = "文件夹被删除,请重新拍照上传";
                break;
            case -6:
                String errorMsg = uploadWrapper.getErrorMsg();
                return errorMsg;
        }
        return "上传失败, " + content;
    }

    /**
     * 展示进度
     */
    private void showProgress() {
        mVCover.setVisibility(View.GONE);
        mPbUpload.setVisibility(View.VISIBLE);
        // Progress is read only at bind time, so the bar moves only when the adapter rebinds this
        // row.
        mPbUpload.setProgress(uploadWrapper.getProgress());
        mBtnRedo.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.GONE);
        mTvStatus.setAlpha(1f);
        mTvFilename.setAlpha(1f);
    }

    /**
     * 展示成功状态
     */
    private void showSuccessStatus() {
        // Success shows the cover and dims both texts to half opacity. The status shows the
        // relative update time after two spaces.
        mVCover.setVisibility(View.VISIBLE);
        mPbUpload.setVisibility(View.GONE);
        mBtnRedo.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        String dateString = DateUtils.formatRelative(uploadWrapper.getUpdateTime());
        mTvStatus.setText("上传成功  " + dateString);
        mTvStatus.setTextColor(Color.parseColor("#7d7f85"));
        mTvStatus.setAlpha(0.5f);
        mTvFilename.setAlpha(0.5f);
    }

}
