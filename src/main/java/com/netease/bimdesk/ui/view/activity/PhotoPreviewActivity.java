/*
 * Opens an image full screen with a zoom-out transition from the thumbnail it was launched from.
 * start records the thumbnail's screen position and size, plus the cached bitmap's pixel size when
 * one exists, as intent extras. On a fresh launch a one-shot pre-draw listener turns those numbers
 * into a scale and translation that make the full view sit over the thumbnail, and animateIn then
 * eases it back to full size while the black background fades in. A tap, or Back, plays the
 * reverse in animateOut and finishes without a system transition.
 */
package com.netease.bimdesk.ui.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.errors.DimenUtils;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoPreviewActivity extends Activity {

    private static final int ANIM_DURATION = 200;

    /**
     * Start transform shared by the enter and exit animations; it is computed once in the pre-draw
     * listener, so both animations run between the same two states.
     */
    private float scaleX;
    private float scaleY;
    private int translationX;
    private int translationY;
    private String photoUrl;

    @BindView(R.id.photo_drawee_view)
    PhotoDraweeView mPhotoDraweeView;

    @BindView(R.id.root_layout)
    View mRootView;
    private ColorDrawable backgroundDrawable;

    /**
     * Thumbnail bounds on screen and cached bitmap size from the intent; any missing extra is -1.
     */
    private int left, top, width, height, imgOriginWidth, imgOriginHeight;

    public static void start(Context context,
                             String photoUrl,
                             View view) {
        if (context == null || photoUrl == null) {
            return;
        }
        if (view == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int h = -1, w = -1;
        // Bitmap dimensions come only from the cache; when nothing is cached both stay -1.
        Bitmap bitmap = BitmapUtils.loadCachedBitmap(Uri.parse(photoUrl));
        if (bitmap != null) {
            h = bitmap.getHeight();
            w = bitmap.getWidth();
        }

        intent
                .putExtra("_left", location[0])
                .putExtra("_top", location[1])
                .putExtra("_width", view.getWidth())
                .putExtra("_height", view.getHeight())
                .putExtra("_imgOriginHeight", h)
                .putExtra("_imgOriginWidth", w)
                .putExtra("PHOTO_URL", photoUrl);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the decor background are set before super.onCreate and setContentView.
        setupWindow();
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            photoUrl = intent.getStringExtra("PHOTO_URL");
            top = intent.getIntExtra("_top", -1);
            left = intent.getIntExtra("_left", -1);
            width = intent.getIntExtra("_width", -1);
            height = intent.getIntExtra("_height", -1);
            imgOriginHeight = intent.getIntExtra("_imgOriginHeight", -1);
            imgOriginWidth = intent.getIntExtra("_imgOriginWidth", -1);
        }
        setContentView(R.layout.photo_preview_activity);
        ButterKnife.bind(this);
        prepareEnterAnimation(savedInstanceState);
    }

    private void prepareEnterAnimation(Bundle savedInstanceState) {
        if (mPhotoDraweeView == null) {
            return;
        }
        setupPhotoView();
        backgroundDrawable = new ColorDrawable(Color.BLACK);
        mRootView.setBackgroundDrawable(backgroundDrawable);
        // The enter animation plays only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            mPhotoDraweeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mPhotoDraweeView == null) {
                        return false;
                    }
                    // Removing the listener first makes the transform run only once, on the first
                    // frame after layout.
                    mPhotoDraweeView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] screenLocations = new int[2];
                    mPhotoDraweeView.getLocationOnScreen(screenLocations);
                    translationX = left - screenLocations[0];
                    float viewImgW = mPhotoDraweeView.getWidth();
                    // Height the image takes when fitted to the view width, found from the
                    // bitmap's aspect ratio. Example: view width 1080 and a 2000x1500 bitmap give
                    // 810; with no cached bitmap both values are -1, so the ratio is 1 and the
                    // height equals the width.
                    int viewImgH = (int) (viewImgW / imgOriginWidth * imgOriginHeight);
                    // The image is assumed to be centred vertically on screen. Example: screen
                    // height 1920 and image height 810 give (1920-810)/2 = 555, so a thumbnail top
                    // of 300 gives translationY -255.
                    int topPadding = (DimenUtils.getScreenHeight() - viewImgH) / 2;
                    translationY = top - topPadding;
                    // Scale that shrinks the full view to the thumbnail size. Example: a 270x200
                    // thumbnail over a 1080-wide, 810-high image gives scaleX 0.25 and scaleY
                    // about 0.247; scaleY is capped at 1 so the view never starts taller than full
                    // size.
                    scaleX = width / viewImgW;
                    scaleY = (float) height / viewImgH;
                    if (scaleY > 1) {
                        scaleY = 1;
                    }
                    animateIn();
                    return true;
                }
            });
        }
    }

    private void setupPhotoView() {
        mPhotoDraweeView.setPhotoUri(Uri.parse(photoUrl));
        mPhotoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
        mPhotoDraweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });
    }

    public void animateIn() {
        if (mPhotoDraweeView == null) {
            return;
        }
        // A top-left pivot keeps the scaled view's corner where the translation puts it, at the
        // thumbnail's top-left corner.
        mPhotoDraweeView.setPivotX(0);
        mPhotoDraweeView.setPivotY(0);
        mPhotoDraweeView.setScaleX(scaleX);
        mPhotoDraweeView.setScaleY(scaleY);
        mPhotoDraweeView.setTranslationX(translationX);
        mPhotoDraweeView.setTranslationY(translationY);

        Interpolator interpolator = new DecelerateInterpolator();
        ViewPropertyAnimator animator = mPhotoDraweeView.animate();
        if (animator != null) {
            animator.setDuration(ANIM_DURATION).scaleX(1).scaleY(1).translationX(0).translationY(0).setInterpolator(interpolator);
        }

        // The background alpha runs from transparent to opaque over the same 200 ms as the photo.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0, 255);
        alphaAnimator.setDuration(ANIM_DURATION);
        alphaAnimator.start();
    }

    public void animateOut(Runnable afterAnimateAction) {
        // With no photo view it returns without running afterAnimateAction.
        if (mPhotoDraweeView == null) {
            return;
        }
        Interpolator interpolator = new AccelerateInterpolator();
        ViewPropertyAnimator animator = mPhotoDraweeView.animate();
        if (animator != null) {
            // Reverses the entry by accelerating back to the thumbnail transform while fading the
            // photo out; afterAnimateAction runs when this animation ends.
            animator.setDuration(ANIM_DURATION)
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .translationX(translationX)
                    .translationY(translationY)
                    .setInterpolator(interpolator)
                    .alpha(0)
                    .withEndAction(afterAnimateAction);
        }
        // A single target value makes the background fade from its current alpha down to 0.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0);
        alphaAnimator.setDuration(ANIM_DURATION);
        alphaAnimator.start();
    }

    private void dismiss() {
        animateOut(new Runnable() {
            @Override
            public void run() {
                finish();
                // Zero animations stop the system exit transition from playing after the custom
                // one.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back runs the same animated dismissal as a tap, so the activity does not close at once.
        dismiss();
    }

    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                // The decor view gets its own black drawable; prepareEnterAnimation later
                // reassigns backgroundDrawable to the root layout's drawable, and only that one is
                // faded.
                backgroundDrawable = new ColorDrawable(Color.BLACK);
                decorView.setBackgroundDrawable(backgroundDrawable);
                decorView.setFitsSystemWindows(true);
            }
        }
    }
}
