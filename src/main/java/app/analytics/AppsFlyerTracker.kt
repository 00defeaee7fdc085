package app.analytics

import android.content.Context
import app.listing.callbacks.ListingCallbacks
import com.appsflyer.AppsFlyerLib

/**
 * Maps list callbacks to AppsFlyer events: retry logs the share widget name, refresh the shared
 * action, and empty the variant widget name.
 */
class AppsFlyerTracker(
    private val context: Context,
) : ListingCallbacks {
    override fun onRetry() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.WidgetName.Share.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))

    override fun onRefresh() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.ActionEvent.Shared.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))

    override fun onEmpty() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.WidgetName.Variant.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))
}
