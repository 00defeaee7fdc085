package eventlogging

/**
 * Logs the app's events with an attribution service ([analytics.AppsFlyerEventLogger] logs them with
 * AppsFlyer).
 */
interface EventLogger {

    /** The product page's gift hint popup was opened. */
    fun logGiftHintOpen()
}
