/*
 * Fades image2 on the host's HomePageBinding and slides it sideways as a ValueAnimator runs.
 */
package app.invite.ui.fragment

import android.animation.ValueAnimator
import app.ui.binding.HomePageBinding

class HeaderAnimatorListener(private val host: InviteV2Fragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Floats; at 0, image2 has alpha 1 and x −150, and at 1 it has
        // alpha 0.6 and x 3850.
        val animatedValue = animation.animatedValue as Float

        // ✅ 计算透明度：1 - 0.4f * 动画值
        val alphaValue = 1f - (0.4f * animatedValue)
        (host.binding as HomePageBinding).image2.alpha = alphaValue

        // ✅ 计算位移：-150 + (4000 * 动画值)
        val translationXValue = (4000f * animatedValue) - 150f
        (host.binding as HomePageBinding).image2.translationX = translationXValue
    }
}
