package app.listing.callbacks

/**
 * The gift-hint screen's actions as the product events hand them on (app.analytics.AppsFlyerTracker
 * logs each): the share button pressed, the hint sent through the chosen app, a variant picked.
 */
interface ListingCallbacks {
    fun onShareSent()

    fun onSent()

    fun onVariantSelected()
}
