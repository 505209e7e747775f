/*
 * Shows a project's title, member count and a tilted cover image, and lets the user apply to join
 * the project. The ProjectDetailDTO arrives as a serializable intent extra from start(). onCreate
 * binds the views, injects the presenter and then runs initData, which reads the extra, renders it
 * and calls presenter.joinProject. The apply button forwards to presenter.applyToProject. The
 * presenter reports back through the SearchableView methods: setApplyState greys out and disables
 * the button, and showError shows a toast. The three cover views are always shown or hidden
 * together, including when Fresco fails to load the image.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.ui.di2.DaggerJoinProjectActivityComponent;
import com.netease.bimdesk.ui.di2.JoinProjectActivityComponent;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.presenter.ProjectJoinPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.SearchableView;

import javax.inject.Inject;

public class JoinProjectActivity extends BaseActivity implements SearchableView{
  @BindView(R.id.tv_apply_btn) TextView mApply;
  @BindView(R.id.tv_file_name) TextView mPrjName;
  @BindView(R.id.tv_person_num) TextView mPersonNum;
  @BindView(R.id.sd_project_cover) SimpleDraweeView mProjectCover;
  @BindView(R.id.iv_cover_bg) ImageView mCoverBg;
  @BindView(R.id.iv_cover_pin) ImageView mCoverPin;

  private static String scanStringKey = "scan_string";
  /**
   * Intent extra key written by start and read back by initData.
   */
  private static String projectInfoKey = "project_info";

  @Inject ProjectJoinPresenter presenter;
  ProjectDetailDTO projectDetail;
  private String projectId;

  public static void start(Context context, ProjectDetailDTO projectDetail) {
    // A null context or detail starts nothing.
    if(context == null || projectDetail == null) return;
    Intent intent = new Intent(context, JoinProjectActivity.class);
    intent.putExtra(projectInfoKey, projectDetail);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarVisible(true);
    setContentView(R.layout.activity_join_project);
    // Binding must follow setContentView so the @BindView ids resolve. initInjection runs before
    // initData because initData calls the presenter.
    ButterKnife.bind(this);
    initToolbar();
    initInjection();
    initData();
  }

  private void initToolbar() {
    setLeftBtnText("返回");
    setCenterTitle("加入项目");
    setRightBtnVisible(false);
  }

  private void initInjection() {
    DaggerJoinProjectActivityComponent.builder().appComponent(getAppComponent())
        .joinProjectActivityModule(new JoinProjectActivityComponent.JoinProjectActivityModule(this))
        .build().inject(this);
  }

  private void initData(){
    if(getIntent() != null){
      projectDetail = (ProjectDetailDTO) getIntent().getSerializableExtra(projectInfoKey);
      if(projectDetail != null){
        projectId = projectDetail.getPrjId();
        showDetail(projectDetail);
      }
    }

    // projectId stays null when the extra is missing or carries no detail, so neither joinProject
    // nor the apply click reaches the presenter.
    if(!TextUtils.isEmpty(projectId)){
      presenter.joinProject(projectId);
    }

    mApply.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(!TextUtils.isEmpty(projectId)){
          presenter.applyToProject(projectId, true);
        }
      }
    });
  }

  public void showDetail(ProjectDetailDTO prjDetailDTO){
    if(prjDetailDTO != null){
      mPrjName.setText(prjDetailDTO.getPrjTitle());
      mPersonNum.setText(prjDetailDTO.getMemberCount() + "人");

      // When there is no image, the cover views are hidden. Otherwise a resized URL is requested
      // at 101x65 dp, converted to pixels.
      if(!TextUtils.isEmpty(prjDetailDTO.getPrjImg())){
        showCover();
        loadCover(mProjectCover, ImageUrlUtils.getResizedUrl(prjDetailDTO.getPrjImg(), DimenUtils.dp2px(101), DimenUtils.dp2px(65)));
        return;
      }

      hideCover();
    }
  }

  public void loadCover(SimpleDraweeView simpleDraweeView, String url) {
    // Redraws each decoded bitmap onto a new 114x84 dp canvas that is rotated -2.5 degrees about
    // its centre, with the source offset by 6 dp across and 8 dp down.
    BasePostprocessor postprocessor = new BasePostprocessor() {
      @Override
      public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> bitmapRef =
            bitmapFactory.createBitmap(Bitmap.createBitmap(DimenUtils.dp2px(114),
                DimenUtils.dp2px(84), Bitmap.Config.ARGB_8888));
        try {
          Bitmap bitmap = bitmapRef.get();
          Canvas canvas = new Canvas(bitmap);
          // Turns on anti-aliasing and bitmap filtering, which smooth the edges of the rotated
          // image.
          canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

          // 旋转
          float rotation = -2.5f;
          // The pivot is the canvas centre; integer division drops half a pixel on odd sizes.
          canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);

          Paint paint = new Paint();
          paint.setAlpha(255);
          canvas.drawBitmap(sourceBitmap, DimenUtils.dp2px(6), DimenUtils.dp2px(8), paint);
          // cloneOrNull gives Fresco its own reference before the finally block closes the local
          // one, so the bitmap stays alive only through the returned clone.
          return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
          CloseableReference.closeSafely(bitmapRef);
        }
      }
    };

    BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
      @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
      }

      // On a load failure, all cover decorations are hidden, so no empty frame remains on screen.
      @Override public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        hideCover();
      }
    };

    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setPostprocessor(postprocessor).build();
    DraweeController controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request).setControllerListener(controllerListener)
        .setOldController(simpleDraweeView.getController()).build();
    simpleDraweeView.setController(controller);
  }

  private void hideCover() {
    mProjectCover.setVisibility(View.GONE);
    mCoverBg.setVisibility(View.GONE);
    mCoverPin.setVisibility(View.GONE);
  }

  private void showCover() {
    mProjectCover.setVisibility(View.VISIBLE);
    mCoverBg.setVisibility(View.VISIBLE);
    mCoverPin.setVisibility(View.VISIBLE);
  }

  /**
   * 0x7fa9a9ae is ARGB: grey at alpha 0x7f, roughly half transparent. The button is also made
   * unclickable, so later taps do nothing.
   */
  @Override public void setApplyState(String text) {
    mApply.setText(text);
    mApply.setTextColor(0x7fa9a9ae);
    mApply.setClickable(false);
  }

  @Override public void showLoadingState() {
    super.showLoadingView();
  }

  @Override public void hideInitialView() {
  }

  @Override public void hideLoadingState() {
    super.hideLoadingView();
  }

  @Override public void showEmptyView() {
  }

  @Override public void showContent(String content) {
  }

  /**
   * Calls BaseActivity's toast, because this class's own showToast override has an empty body.
   */
  @Override public void showError(String errMsg) {
    super.showToast(errMsg);
  }

  @Override public void showToast(String toastMsg) {
  }
}
