/*
 * On each frame of a ValueAnimator, moves three views by its "translateY" value and fades only the
 * letter by "alpha"; these names must match the animator's value holders, or the casts fail.
 */
package com.netease.bimdesk.ui.view.fragment

import android.animation.ValueAnimator
import android.view.View

internal class SplashAnimatorUpdateListener(
    private val logo: View,
    private val circle: View,
    private val letter: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val translateY = animation.getAnimatedValue("translateY") as Float
        val alpha = animation.getAnimatedValue("alpha") as Float
        logo.translationY = translateY
        circle.translationY = translateY
        letter.translationY = translateY
        letter.alpha = alpha
    }
}
