/*
 * Tracks the cart page's redirect-to-main click, then opens the home screen.
 */
package app.cart

import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import analytics.checkout.WidgetName

class NavigateToMainHandler(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        // Tracking is skipped when throttler is null, and navigation still runs; it only happens
        // when the host activity is a MainActivity.
        fragment.viewModel.analyticsEvents.throttler?.trackButtonClick(PageType.CART, WidgetName.REDIRECT_TO_MAIN)
        (fragment.requireActivity() as? MainActivity)?.openHomeScreen()
    }
}
