/*
 * Shows one image in a zoomable drawee view and keeps its zoom level across saved state.
 * newInstance stores the image data as a serializable argument. onCreate injects the presenter,
 * and onViewCreated restores the saved scale and passes the data to the presenter: loadPreview
 * when its uri is empty, openPreview otherwise. showImage takes a path, shows the progress bar and
 * builds a Fresco controller. When the final image arrives, the listener sizes the view, applies
 * the shared scale field and hides the bar.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.bimdesk.R;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.ui.di2.DaggerImagePreviewFragmentComponent;
import com.netease.bimdesk.ui.di2.ImagePreviewFragmentComponent;
import com.netease.bimdesk.ui.presenter.ImagePreviewPresenter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import javax.inject.Inject;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePreviewFragment extends BaseFragment implements BaseView {

    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @BindView(R.id.loading)
    ProgressBar mProgressBar;
    @BindView(R.id.image)
    PhotoDraweeView mPhotoDraweeView;

    @Inject
    ImagePreviewPresenter presenter;

    /**
     * Zoom level applied once an image arrives; it stays 1 unless a saved state supplies another
     * value.
     */
    private float scale = 1f;

    /**
     * Stores the data under the "data" key, which bindData reads back; a null argument is stored
     * as well, and then bindData does nothing.
     */
    public static ImagePreviewFragment newInstance(ImagePreviewBO imageInfoBO) {
        final ImagePreviewFragment f = new ImagePreviewFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", imageInfoBO);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onViewCreated, so presenter is set by the
        // time bindData uses it.
        injectDependencies();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Reads the live scale from the view, so a zoom the user made is kept; the view has to be
        // bound when state is saved.
        savedInstanceState.putFloat("scale", mPhotoDraweeView.getScale());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_pager_item, container, false);
        // unbinder is a base-class field; keeping the binding there lets the base class release
        // the views later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData(savedInstanceState);
    }

    private void injectDependencies() {
        DaggerImagePreviewFragmentComponent.builder()
                .appComponent(getAppComponent())
                .imagePreviewFragmentModule(new ImagePreviewFragmentComponent.ImagePreviewFragmentModule(this))
                .build()
                .inject(this);
    }

    private void bindData(Bundle savedInstanceState) {
        // With no saved state the field keeps its initial 1.
        if (savedInstanceState != null) {
            scale = savedInstanceState.getFloat("scale");
        }

        // Arguments exist only when the fragment was made through newInstance.
        ImagePreviewBO imageInfoBO = (ImagePreviewBO) getArguments().getSerializable("data");
        if (imageInfoBO != null) {
            // A null or empty uri means the image must be fetched first, so the presenter loads
            // it; otherwise the uri is opened directly.
            if (TextUtils.isEmpty(imageInfoBO.getUri())) {
                presenter.loadPreview(imageInfoBO);
            } else {
                presenter.openPreview(imageInfoBO);
            }
        }
    }

    public void showImage(String path) {
        // showErrorView makes the progress bar visible; only the listener's success or failure
        // callback hides it again.
        showErrorView();
        Uri uri = Uri.parse(path);
        final PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setOldController(mPhotoDraweeView.getController());
        PipelineDraweeControllerBuilder builder = controllerBuilder.setControllerListener(new
                BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                        // The cast relies on the pipeline delivering ImageInfo as the final image
                        // info.
                        onImageReady(id, (ImageInfo) imageInfo, anim);
                    }

                    public void onImageReady(String id, @Nullable ImageInfo image,
                                             @Nullable Animatable animatable) {
                        // With no image info the view is left unsized and the progress bar stays
                        // visible.
                        if (image == null) {
                            return;
                        }

                        // The view needs the image's pixel size before setScale, so the zoom is
                        // computed against the real bounds; a saved scale of 2.0 restores a
                        // doubled zoom only after this update.
                        mPhotoDraweeView.update(image.getWidth(), image.getHeight());
                        mPhotoDraweeView.setScale(scale);
                        showInitialView();
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On failure the progress bar is hidden and no other message is shown.
                        showInitialView();
                    }
                });

        DraweeController controller = builder.build();
        mPhotoDraweeView.setController(controller);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void hideInitialView() {
        // hideInitialView shows the base class's loading state.
        super.showLoading();
    }

    @Override
    public void hideLoadingState() {
        super.hideLoading();
    }

    @Override
    public void showInitialView() {
        // Hides the progress bar; the image listener uses this on both success and failure.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        // Shows the progress bar; showImage calls this before each load.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // Errors go to the base-class toast, while showToast below is overridden to show the
        // message as an empty state in the load state view.
        super.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        mBimLoadStateView.showInitEmpty(msg);
    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onVisible() {
    }
}
