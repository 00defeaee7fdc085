package analyticsstartup

import analyticssetup.AnalyticsSetup
import android.content.SharedPreferences
import app.analytics8.ReferrerSettings

/**
 * Registered by type only in the repository module (no AppInitializer binding); nothing asks for a
 * member of it.
 */
class ReferrerAnalyticsInitializer(
    private val analyticsSetup: AnalyticsSetup,
    private val referrerSettings: ReferrerSettings,
    private val settingsKotlin: SharedPreferences,
)
