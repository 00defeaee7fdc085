/*
 * Back press on the product card either leaves fullscreen photo mode or has the router return to
 * its root screen. The keyboard is hidden first in both cases.
 */
package app.productcard2

import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager

internal class BackPressCallback(private val fragment: ProductCardFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.hideKeyboard()
        // The pager counts as fullscreen above 85% of the screen height. On a 2000-pixel screen
        // the limit is 1700, so a pager 1701 pixels high is shrunk without animation.
        if (fragment.binding.productViewpager.layoutParams.height >
            (fragment.resources.displayMetrics.heightPixels * 0.85).toInt()) {
            fragment.setFullscreenMode(
                if (fragment.hasVerticalPhoto) ViewPager.LayoutParams.MATCH_PARENT else ViewPager.LayoutParams.WRAP_CONTENT,
                isAnimate = false
            )
        } else
            fragment.navigationActivity.router.backToRoot()
    }
}
