/*
 * Runs as a suspend function on a CoroutineScope and uses the banner drawable to build two
 * translationX animators, which it stores on the ShopFragment. The first moves the banner left by
 * the amount it overhangs the screen, and the second moves it back to zero. Only the scroll
 * animator is started here. Both are kept on the fragment so that ShopFragment.onPause can cancel
 * them.
 */
package app.shop.ui

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

// Slides a banner that is wider than the screen; the listeners keep the animation going.
class BannerReadyCoroutine(
    private val shopFragment: ShopFragment,
    private val drawable: Drawable?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no drawable there is no width to measure, so nothing is animated.
        val bannerWidth = drawable?.intrinsicWidth ?: return
        // A banner no wider than the screen stays still and gets no animators, so the fragment's
        // fields keep their earlier values.
        if (bannerWidth > shopFragment.requireContext().resources.displayMetrics.widthPixels){
            // Example: a 1500 px banner on a 1080 px screen gives a target of -420 px, which lines
            // the banner's right edge up with the screen's right edge.
            shopFragment.scrollAnimator = ObjectAnimator.ofFloat(shopFragment.binding.shopBanner, "translationX", -(bannerWidth - shopFragment.requireContext().resources.displayMetrics.widthPixels).toFloat())
            shopFragment.returnAnimator = ObjectAnimator.ofFloat(shopFragment.binding.shopBanner, "translationX", 0f)
            shopFragment.returnAnimator?.duration = 5000
            shopFragment.scrollAnimator?.duration = 5000
            shopFragment.scrollAnimator?.start()
            shopFragment.scrollAnimator?.addListener(
                ShopRestartAnimationListener(
                    shopFragment
                )
            )
            shopFragment.returnAnimator?.addListener(
                ShopDelayedAnimationListener(
                    shopFragment
                )
            )
        }
    }
}
