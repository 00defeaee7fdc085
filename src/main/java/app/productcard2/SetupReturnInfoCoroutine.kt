/*
 * Reacts to each return-info event from the left-side presenter by logging an analytics click and
 * opening a return-product popup. The popup's details action opens the return-rules web page
 * through the activity router, and any exception from that navigation is logged and shown to the
 * user as a toast.
 */
package app.productcard2

import android.widget.Toast
import app.cart.ui3.ReturnProductPopupFragment
import app.fragments.Screens
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductEventProperties
import logging.Logger
import util.collectEach
import uz.uzum.app.R

class SetupReturnInfoCoroutine(private val fragment: ProductCardFragment) {
    suspend operator fun invoke() {
        // Each emission first reports one BUTTON_CLICKED event for the product page with the
        // Return badge, then builds and shows a new popup.
        fragment.leftSidePresenter.returnInfoEvents().collectEach { isProductReturnable ->
            KEAnalytics.reportEvents(
                mutableListOf(
                    KEAnalytics.createEvent(
                        EventTypes.BUTTON_CLICKED,
                        ProductEventProperties(PageType.PRODUCT.value, BadgeType.Return.value)
                    )
                )
            )
            ReturnProductPopupFragment().apply {
                // The handler is set before the popup is passed on, so a details tap is handled
                // from the first display.
                this.onDetailsClick = {
                    try {
                        // The web screen takes its link and title from string resources and no
                        // third argument.
                        fragment.navigationActivity.router()
                            .forward(
                                screen = Screens.webViewScreen(
                                    url = fragment.getString(R.string.return_info_link),
                                    title = fragment.getString(R.string.return_info_rules),
                                    null
                                ),
                                loggable = true
                            )
                    } catch (e: Exception) {
                        // The cause is wrapped so the log keeps the original stack trace.
                        Logger.e(Exception("Failed to open arguments", e))
                        // requireContext throws if the fragment is no longer attached.
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.error_opening_deeplink,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }.O0(fragment.O(), null)
        }
    }
}
