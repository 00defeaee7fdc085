/*
 * Matches push payloads by looking up their JSON "c" type among the stored flags.
 */
package app.notifications

import android.util.Log
import usecases.StringMatcher
import notifications2.FlagStorage
import org.json.JSONObject
import java.util.Locale

class AppMetricaNotificationChecker(private val settingsStore: FlagStorage) : StringMatcher {
    override fun matches(payload: String): Boolean =
        try {
            val json = JSONObject(payload)
            // A missing "c" yields null; lowercasing uses the ROOT locale, independent of device
            // locale.
            val type = json.takeIf { it.has("c") }?.get("c")?.toString()?.lowercase(Locale.ROOT)
            settingsStore.hasFlag(type)
        } catch (e: Exception) {
            Log.d("IsMetricaNotif-sEnabled", "Exception is thrown during parsing type of AppMetrica's push", Exception(e))
            // Malformed JSON counts as a match.
            true
        }
}
