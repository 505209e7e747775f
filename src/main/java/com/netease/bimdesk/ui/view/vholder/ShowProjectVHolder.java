/*
 * Fills one list row from a project record: the title and a relative modify time, then one of
 * three styles (archived, frozen or normal). Each style sets the file icon, freeze lock, star,
 * sample badge, selection circle and cover image. The cover is loaded through Fresco, and a
 * postprocessor draws it slightly rotated onto a fixed-size bitmap, binarized and blurred first
 * for frozen projects. A tap on a frozen project shows a freeze tip dialog; any other tap goes to
 * the external listener if one is set, else opens the project screen. bind reads showStar,
 * selectMode and selectedPosition, so their setters must run before bind.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.presenter.EnterpriseFreezeTipPresenter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;

import kotlin.Unit;

public class ShowProjectVHolder extends BaseItemHolder {

    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.sd_project_cover)
    SimpleDraweeView mProjectCover;
    @BindView(R.id.iv_cover_bg)
    ImageView mIvCoverBg;
    @BindView(R.id.iv_cover_pin)
    ImageView mIvCoverPin;
    @BindView(R.id.iv_sample_icon)
    ImageView mIvSampleIcon;
    @BindView(R.id.iv_sample_no_rotate_icon)
    ImageView mIvSampleIconNoRotate;
    @BindView(R.id.iv_freeze_lock)
    ImageView mIvFreezeLock;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_modifytime)
    TextView mTvModifyTime;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.iv_select_icon)
    ImageView mIvSelectCircle;
    /**
     * Holds the dialog most recently created by showDialog, so its button callback can dismiss it;
     * each new tip overwrites it.
     */
    private AlertDialog dialog;
    private Context context;


    /**
     * These are unboxed wherever they are read, so the setters must not be given null or bind will
     * throw.
     */
    private Boolean showStar = true;
    private Boolean selectMode = false;
    /**
     * Compared with getAdapterPosition() in bindSelectCircle to decide whether the circle starts
     * selected.
     */
    private int selectedPosition = -1;
    private ProjectListAdapter.OnProjectClickListener itemClickListener;
    private EnterpriseFreezeTipPresenter presenter;

    /**
     * ButterKnife.bind sets the view fields only at the end, so nothing earlier in this
     * constructor may touch them.
     */
    public ShowProjectVHolder(BimRepository repository, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_project, parent, false), repository);
        this.context = parent.getContext();
        presenter = new EnterpriseFreezeTipPresenter();
        applyItemHeight();
        ButterKnife.bind(this, itemView);
    }

    /**
     * The archived check comes first, so a project that is both archived and frozen gets the
     * archived style. The click listener is attached again on every bind because the holder is
     * recycled and the lambda captures this detail.
     */
    public void bind(ProjectDetailDTO detail) {

        mTvFileName.setText(detail.getPrjTitle());
        mTvModifyTime.setText(formatTime(detail.getModifyTs()));

        if (detail.isArchived()) {
            bindArchived(detail);
        } else {
            if (detail.isFrozen()) {
                bindFrozen(detail);
            } else {
                bindNormal(detail);
            }
        }

        bindClick(detail);
    }


    /**
     * isFrozen is read when the tap happens. A frozen project only gets the tip and never reaches
     * the listener or openProject. When a listener is set it replaces openProject entirely,
     * including its tracking call.
     */
    private void bindClick(ProjectDetailDTO detail) {
        itemView.setOnClickListener(view -> {
            if (detail.isFrozen()) {
                // The callback returns Unit.INSTANCE because showFreezeTip takes a Kotlin function
                // type that returns Unit.
                presenter.showFreezeTip(context,detail.getEnpId(),(msg)->{
                    showDialog(msg);
                    return Unit.INSTANCE;
                });
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onProjectClick(view, getAdapterPosition(), detail);
            } else {
                openProject(detail);
            }
        });
    }

    private void showDialog(String msg) {
        // The dismiss lambda reads the field when it is clicked, and by then the field holds the
        // dialog created on this line.
        dialog = DialogHelper.createDialog(context, null, msg, "知道了", view -> dialog.dismiss(), null, null);
        dialog.show();
    }

    /**
     * Called only from openProject, so it does not fire when an external click listener handles
     * the tap.
     */
    private void trackClick(ProjectDetailDTO detail) {
        // The event name depends on isArchived, which is the same test bind uses for archived
        // items.
        StatisUtils.track("01102",
                detail.isArchived() ? "project_open_filing_click" : "project_open_unfiling_click", null);
    }

    /**
     * 结档项目逻辑
     *
     * @param detail ProjectDetailDTO
     */
    private void bindArchived(ProjectDetailDTO detail) {
        // Archived rows never show a cover. hideCover selects the no-rotate sample badge, but the
        // setSampleIconVisible call after it switches back to the rotated badge, and the star
        // stays hidden whatever shouldShowStar says.
        mIvFileIcon.setImageResource(R.drawable.archive_file);
        mIvStar.setVisibility(View.GONE);
        hideCover(detail);
        setSampleIconVisible(detail, true);
        bindSelectCircle(detail);
        setFreezeLockVisible(detail.isFrozen() ? true : false);

    }

    /**
     * 被冻结项目逻辑
     *
     * @param detail
     */
    private void bindFrozen(ProjectDetailDTO detail) {
        // bindCover runs last because, when there is no image, hideCover changes the sample badge
        // chosen just above to the no-rotate one.
        mIvFileIcon.setImageResource(R.drawable.ic_prj_freeze);
        setFreezeLockVisible(true);
        bindStar(detail);
        setSampleIconVisible(detail, true);
        bindSelectCircle(detail);
        bindCover(detail);
    }

    /**
     * 正常项目逻辑
     *
     * @param detail
     */
    private void bindNormal(ProjectDetailDTO detail) {
        // Same order as bindFrozen: the badge is set first, then bindCover may swap it to the
        // no-rotate badge when the cover is hidden.
        mIvFileIcon.setImageResource(R.drawable.file_blue);
        setFreezeLockVisible(false);
        bindStar(detail);
        setSampleIconVisible(detail, true);
        bindSelectCircle(detail);
        bindCover(detail);
    }

    /**
     * At most one of the two badges is visible. For example, a sample project with isNormal false
     * shows only the no-rotate badge, while a non-sample project hides both.
     */
    private void setSampleIconVisible(ProjectDetailDTO detail, Boolean isNormal) {
        ImageView sampleIcon = (isNormal) ? mIvSampleIcon : mIvSampleIconNoRotate;
        ImageView otherSampleIcon = (!isNormal) ? mIvSampleIcon : mIvSampleIconNoRotate;
        if (detail.isSampleProject()) {
            sampleIcon.setVisibility(View.VISIBLE);
        } else {
            sampleIcon.setVisibility(View.GONE);
        }
        otherSampleIcon.setVisibility(View.GONE);
    }

    /**
     * 收藏
     *
     * @param detail
     */
    private void bindStar(ProjectDetailDTO detail) {
        // A shown star is always set selected, so it always appears in its selected (starred)
        // state.
        if (shouldShowStar(detail)) {
            mIvStar.setVisibility(View.VISIBLE);
            mIvStar.setSelected(true);
        } else {
            mIvStar.setVisibility(View.GONE);
        }
    }

    private void setFreezeLockVisible(Boolean visible) {
        if (visible) {
            mIvFreezeLock.setVisibility(View.VISIBLE);
        } else {
            mIvFreezeLock.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null image string hides the cover views; otherwise the views are shown before
     * the asynchronous load, and onFailure hides them again.
     */
    private void bindCover(ProjectDetailDTO detail) {
        if (!TextUtils.isEmpty(detail.getPrjImg())) {
            showCover();
            loadCover(mProjectCover, detail);
        } else {
            hideCover(detail);
        }
    }

    private void hideCover(ProjectDetailDTO detail) {
        mProjectCover.setVisibility(View.GONE);
        mIvCoverBg.setVisibility(View.GONE);
        mIvCoverPin.setVisibility(View.GONE);
        setSampleIconVisible(detail, false);
    }

    private void showCover() {
        mProjectCover.setVisibility(View.VISIBLE);
        mIvCoverBg.setVisibility(View.VISIBLE);
        mIvCoverPin.setVisibility(View.VISIBLE);
    }

    /**
     * 多选时，设置选中按钮
     *
     * @param detail
     */
    private void bindSelectCircle(ProjectDetailDTO detail) {
        // The listener is reattached on each bind so it captures the current detail. A tap only
        // ever sets the circle selected, never clears it. Without an itemClickListener the tap
        // changes only the circle itself.
        if (selectMode) {
            mIvStar.setVisibility(View.GONE);
            mIvSelectCircle.setVisibility(View.VISIBLE);
            mIvSelectCircle.setOnClickListener(view -> {
                if (!mIvSelectCircle.isSelected()) {
                    mIvSelectCircle.setSelected(!mIvSelectCircle.isSelected());
                }

                if (itemClickListener != null) {
                    itemClickListener.onProjectClick(view, getAdapterPosition(), detail);
                }
            });
            // The circle starts selected only when the stored selectedPosition equals this row's
            // current adapter position.
            mIvSelectCircle.setSelected(selectedPosition == getAdapterPosition());
        } else {
            mIvSelectCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for a copy resized to 78 by 50 dp. The postprocessor draws the result onto a new 88 by
     * 65 dp ARGB bitmap at a 5 by 6 dp offset, rotated 2.5 degrees counterclockwise about that
     * bitmap's centre. Passing the view's old controller lets Fresco reuse it when the row is
     * recycled.
     */
    public void loadCover(SimpleDraweeView view, ProjectDetailDTO prj) {
        if (StringUtils.isEmpty(prj.getPrjImg())) {
            hideCover(prj);
            return;
        }
        String url = ImageUrlUtils.getResizedUrl(prj.getPrjImg(), DimenUtils.dpToPx(78), DimenUtils.dpToPx(50));
        BasePostprocessor postprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(
                        Bitmap.createBitmap(DimenUtils.dpToPx(88), DimenUtils.dpToPx(65), Bitmap.Config.ARGB_8888));
                try {
                    Bitmap bitmap = bitmapRef.get();
                    Bitmap finalBitmap = sourceBitmap;

                    // Frozen covers are binarized and then blurred before drawing, so the drawn
                    // image is the processed one and not the source.
                    if (prj.isFrozen()) {
                        finalBitmap = BitmapUtils.binarizeThumbnail(finalBitmap, finalBitmap.getWidth(), finalBitmap.getHeight());
                        finalBitmap = BitmapUtils.blurBitmap(finalBitmap);
                    }

                    Canvas canvas = new Canvas(bitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    // The rotation must be set before drawBitmap because it only affects draws
                    // made after it.
                    canvas.rotate(-2.5f, canvas.getWidth() / 2, canvas.getHeight() / 2);
                    Paint paint = new Paint();
                    paint.setAlpha(255);
                    canvas.drawBitmap(finalBitmap, DimenUtils.dpToPx(5), DimenUtils.dpToPx(6), paint);

                    // The clone is taken before the finally block closes the original reference,
                    // so the caller receives a reference that is still open. Returning the
                    // original would hand back a bitmap that is released at once.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };

        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                handleFinalImage(id, (ImageInfo) imageInfo, anim);
            }

            // Only passes the call to the base class; the final image needs no extra handling.
            public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {

                super.onFinalImageSet(id, imageInfo, anim);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // A failed load hides the cover views and switches the sample badge to the
                // no-rotate variant.
                hideCover(prj);
            }
        };

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(postprocessor)
                .build();
        // The casts are needed because the builder setters return the general builder type, not
        // the pipeline-specific one.
        PipelineDraweeController controller = (PipelineDraweeController) (
                (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setControllerListener(listener)
                        .setOldController(view.getController()))
                .build();
        view.setController(controller);
    }


    private void openProject(ProjectDetailDTO detail) {
        trackClick(detail);
        ProjectDetailHomeActivity.start(itemView.getContext(), detail.getPrjId(), detail.getPrjTitle());
    }

    public void setShowStar(Boolean showStar) {
        this.showStar = showStar;
    }

    public void setItemClickListener(ProjectListAdapter.OnProjectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Missing member info counts as starYn 0. The star shows only when starYn is 1, showStar is
     * true and select mode is off; for example, starYn 1 with selectMode true gives false.
     */
    private Boolean shouldShowStar(ProjectDetailDTO detail) {
        return (detail.getMemberInfo() != null ? detail.getMemberInfo().getStarYn() : 0) == 1 && showStar
                && !selectMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectMode(Boolean selectMode) {
        this.selectMode = selectMode;
    }

    private String formatTime(long timestamp) {
        return DateUtils.formatRelative(timestamp);
    }


}
