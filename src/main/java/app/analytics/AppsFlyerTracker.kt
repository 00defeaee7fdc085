package app.analytics

import android.content.Context
import app.listing.callbacks.ListingCallbacks
import com.appsflyer.AppsFlyerLib

/**
 * Maps the gift-hint actions to AppsFlyer events: share logs the share widget name, sent the shared
 * action, and a picked variant the variant widget name.
 */
class AppsFlyerTracker(
    private val context: Context,
) : ListingCallbacks {
    override fun onShareSent() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.WidgetName.Share.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))

    override fun onSent() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.ActionEvent.Shared.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))

    override fun onVariantSelected() = AppsFlyerLib.getInstance()
        .logEvent(context, ProductEvents.WidgetName.Variant.value, mapOf("page_type" to ProductEvents.PageType2.Product.value))
}
