/*
 * Plays a looping hint animation over a guide overlay, and tapping anywhere on the overlay sends
 * back navigation. After inflating, it waits for the first pre-draw pass, when views have real
 * widths, to compute how far the finger image should travel. A short delay later the animation
 * starts, and each run schedules the next one. When the fragment detaches, it resets the
 * repository held by the application's component.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.ui.BimApplication;

public class UnityGuideFragment extends Fragment {

    @BindView(R.id.iv_action_arrow) View mIvArrow;
    @BindView(R.id.iv_gold_finger) View mIvGoldFinger;
    private ViewGroup mRootView;
    /**
     * Horizontal travel in pixels for the finger image: the arrow width plus the finger width. It
     * stays 0 until measured.
     */
    private int mArrowOffset;

    public UnityGuideFragment() {
    }

    public static UnityGuideFragment newInstance() {
        return new UnityGuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.unity_guide_activity, container, false);
        mRootView = (ViewGroup) rootView;
        ButterKnife.bind(this, mRootView);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the root closes the guide, the same as pressing back.
                goBack();
            }
        });
        registerPreDrawListener();
        return rootView;
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    private void releaseApp() {
        ((BimApplication)getActivity().getApplication()).getAppComponent().bimRepository().reset();
    }

    private void registerPreDrawListener() {
        mRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // views are measured now; start once and skip this frame
                measureAndStart();
                // The listener removes itself after its first call, so measurement and scheduling
                // happen once per registration.
                mRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels the current frame's draw; the view draws again on the
                // next pass.
                return false;
            }
        });
    }

    private void measureAndStart() {
        // A positive offset means measurement already ran, so a second call neither remeasures nor
        // starts a second loop.
        if (mArrowOffset > 0) {
            return;
        }
        // For example, a 40 px arrow and a 60 px finger give an offset of 100 px, which the
        // translate step below moves the finger by.
        mArrowOffset = mIvArrow.getWidth() + mIvGoldFinger.getWidth();
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                playAnimation();
            }
        }, 200);
    }

    /**
     * Timeline on the finger view: fade in over 0 to 300 ms, slide right by mArrowOffset over 300
     * to 1300 ms, then fade out over 1300 to 1900 ms. Each end schedules a fresh run 500 ms later,
     * so the loop goes on for as long as the view keeps running animations.
     */
    private void playAnimation() {
        DebugLog.debugWithTag("Unity/Guide", "#startAnimation2");
        final AlphaAnimation alpha1 = new AlphaAnimation(0f, 1f);
        alpha1.setDuration(300);
        alpha1.setFillEnabled(true);
        // Fill-before keeps the finger transparent until the fade-in starts, and fill-after holds
        // it fully opaque.
        alpha1.setFillBefore(true);
        alpha1.setFillAfter(true);

        final TranslateAnimation translate = new TranslateAnimation(0, mArrowOffset, 0, 0);
        translate.setStartOffset(300);
        translate.setDuration(1000);

        final AlphaAnimation alpha2 = new AlphaAnimation(1f, 0f);
        alpha2.setDuration(600);
        alpha2.setStartOffset(1300);
        alpha2.setFillEnabled(true);
        alpha2.setFillAfter(true);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alpha1);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alpha2);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is cleared before the next run is scheduled, and each new run
                // builds a new set with its own listener.
                animationSet.setAnimationListener(null);
                mIvGoldFinger.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playAnimation();
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mIvGoldFinger.startAnimation(animationSet);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The reset runs before super.onDetach, while getActivity() still returns the host.
        releaseApp();
        super.onDetach();
    }
}
