/*
 * Shows the splash layout, starts the logo drawable's own animation when it is Animatable, then
 * runs a two-second animation that lifts the logo, center view and letter together while the
 * letter fades in. When it ends, the hosting FirstActivity is asked to move on. onDestroyView
 * removes the listeners before cancelling, because cancelling an animator also reports its end,
 * which would otherwise open the next screen after the view is gone.
 */
package com.netease.bimdesk.ui.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.netease.bimdesk.R
import com.netease.bimdesk.ui.errors.DimenUtils
import com.netease.bimdesk.ui.view.activity.FirstActivity
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment

class SplashFragment : BaseFragment() {
    private var logoAnimator: ValueAnimator? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.splash_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLogoAnimation()
    }

    private fun startLogoAnimation() {
        // Called from onViewCreated, so the fragment's view is already set here.
        val logo = view!!.findViewById<ImageView>(R.id.iv_logo)!!
        val d = logo.drawable
        if (d is Animatable) d.start()

        val centerView = view!!.findViewById<View>(R.id.center_view)!!
        val letterView = view!!.findViewById<ImageView>(R.id.iv_letter)!!
        animateViews(logo, centerView, letterView)
    }

    // Moves all three views up together while the letter fades in
    private fun animateViews(logo: View, centerView: View, letterView: View) {
        val valueAnimator: ValueAnimator =
            ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("translateY", 0F, -DimenUtils.dp2px((DimenUtils.getScreenHeight() / 55).toFloat()).toFloat()),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)
            )
        valueAnimator.setTarget(logo)
        logoAnimator = valueAnimator
        valueAnimator.setDuration(2000).start()
        // The views change only through this listener, which reads the two named values each
        // frame.
        valueAnimator.addUpdateListener(SplashAnimatorUpdateListener(logo, centerView, letterView))

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Fires only on the natural end, since onDestroyView clears listeners before
                // cancel.
                openFirstActivity()
            }
        })
    }

    private fun openFirstActivity() {
        // Does nothing once the fragment is detached; the host must be a FirstActivity for the
        // cast to succeed.
        activity?.let {
            (it as FirstActivity).navigateNext()
        }
    }

    override fun onDestroyView() {
        logoAnimator?.removeAllListeners()
        logoAnimator?.cancel()
        logoAnimator = null
        super<BaseFragment>.onDestroyView()
    }

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }
}
