/*
 * Logs the gift hint opening to AppsFlyer through the shared AppsFlyerLib instance, using the
 * Hinter widget value as event name and a product page_type.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import eventlogging.EventLogger

public class AppsFlyerEventLogger(private val context: Context) : EventLogger {
    override fun logGiftHintOpen() {
        AppsFlyerLib.getInstance().logEvent(
            context,
            AnalyticsDependencies.WidgetName.Hinter.value,
            mapOf("page_type" to AnalyticsDependencies.PageType2.Product.value)
        )
    }
}
