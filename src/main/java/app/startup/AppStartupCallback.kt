/*
 * When the app is created, reads the Google advertising id on a background thread, then on the
 * main thread passes a non-empty id to KEAnalytics and to the warning reporter. The configuration
 * hook returns its input unchanged.
 */
package app.startup

import android.app.Application
import android.content.res.Configuration
import app.logging3.WarningReporter
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.telsatro.keanalytics.KEAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup2.AppInitializer

class AppStartupCallback(
    private val reporter: WarningReporter
) : AppInitializer {

    override fun onAppCreate(application: Application) {

        // GlobalScope ties the job to no lifecycle, and onAppCreate returns at once without
        // waiting for the id.
        GlobalScope.launch(
            Dispatchers.IO
        ) {
            // Failures while reading the advertising id are ignored
            runCatching {

                // This call blocks, which is why the coroutine runs on the IO dispatcher.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
                val id = adInfo.id

                // Switches to the main thread before the id reaches KEAnalytics and the reporter.
                withContext(Dispatchers.Main) {

                    // A null or empty id is dropped, so neither consumer is called.
                    if (!id.isNullOrEmpty()) {
                        KEAnalytics.updateGoogleAddsId(id)
                        reporter.warn(id)
                    }
                }
            }
        }
    }

    /**
     * Hands back the same configuration object unchanged.
     */
    override fun applyConfiguration(configuration: Configuration): Configuration {
        return configuration
    }
}
