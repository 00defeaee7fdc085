/*
 * Keeps four device identifiers in shared preferences and assembles them into a ClientInfo.Device.
 * Each of the four reporter overrides writes one key, storing the given string or removing the key
 * when given null. get reads all four back through property delegates that query preferences on
 * every access, so it reflects the latest writes. The writing and reading sides are linked only by
 * the key strings, which must stay spelled the same in both places.
 */
package app.device

import android.content.SharedPreferences
import app.logging3.DebugReporter
import app.logging3.ErrorReporter
import app.logging3.InfoReporter
import app.logging3.WarningReporter
import app.providers.SecondTypedProvider
import auth.model.ClientInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceDeviceInfo(
    private val preferences: SharedPreferences,
) : SecondTypedProvider,
    InfoReporter,
    DebugReporter,
    ErrorReporter,
    WarningReporter {

    private val deviceIdDelegate = DeviceIdPreference(preferences)
    private val screenResolutionDelegate = ScreenResolutionPreference(preferences)
    private val appMetricaDeviceIdDelegate = AppMetricaDeviceIdPreference(preferences)
    private val googleAddsIdDelegate = GoogleAddsIdPreference(preferences)

    /**
     * Reading any of these calls the matching delegate's getValue, so each read is a fresh
     * preference lookup rather than a cached value.
     */
    private val deviceId by deviceIdDelegate
    private val screenResolution by screenResolutionDelegate
    private val appMetricaDeviceId by appMetricaDeviceIdDelegate
    private val googleAddsId by googleAddsIdDelegate

    /**
     * Stores under device_id, which get returns as deviceId; null removes the key so the delegate
     * yields null again instead of an empty string.
     */
    override fun log(value: String?) {
        val editor = preferences.edit()
        if (value == null) {
            editor.remove("device_id")
        } else {
            editor.putString("device_id", value)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the change.
        editor.apply()
    }

    /**
     * Writes google_adds_id, which GoogleAddsIdPreference reads back as googleAddsId.
     */
    override fun warn(value: String?) {
        val editor = preferences.edit()
        if (value == null) {
            editor.remove("google_adds_id")
        } else {
            editor.putString("google_adds_id", value)
        }
        editor.apply()
    }

    /**
     * Writes screen_resolution, which get returns as screenResolution.
     */
    override fun debug(value: String?) {
        val editor = preferences.edit()
        if (value == null) {
            editor.remove("screen_resolution")
        } else {
            editor.putString("screen_resolution", value)
        }
        editor.apply()
    }

    /**
     * Writes appmetrica_device_id, which get returns as appMetricaDeviceId.
     */
    override fun report(value: String?) {
        val editor = preferences.edit()
        if (value == null) {
            editor.remove("appmetrica_device_id")
        } else {
            editor.putString("appmetrica_device_id", value)
        }
        editor.apply()
    }

    /**
     * deviceType and platform are the same on every call; only the four identifiers vary.
     */
    override fun get(): ClientInfo.Device {
        return ClientInfo.Device(
            deviceId = deviceId,
            screenResolution = screenResolution,
            appMetricaDeviceId = appMetricaDeviceId,
            googleAddsId = googleAddsId,
            deviceType = "mobile",
            platform = "ANDROID"
        )
    }

    // Each delegate yields null while the key is absent, otherwise the stored string.
    private class DeviceIdPreference(private val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {

        /**
         * contains is checked first, so the empty default passed to getString never stands in for
         * a missing key.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            if (preferences.contains("device_id")) preferences.getString("device_id", "") as String else null
    }

    private class ScreenResolutionPreference(private val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            if (preferences.contains("screen_resolution")) preferences.getString("screen_resolution", "") as String else null
    }

    private class AppMetricaDeviceIdPreference(private val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            if (preferences.contains("appmetrica_device_id")) preferences.getString("appmetrica_device_id", "") as String else null
    }

    private class GoogleAddsIdPreference(private val preferences: SharedPreferences) : ReadOnlyProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            if (preferences.contains("google_adds_id")) preferences.getString("google_adds_id", "") as String else null
    }
}
