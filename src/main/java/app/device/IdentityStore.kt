/*
 * Stores five identifier strings in SharedPreferences, one key each, and reads them back through
 * small property delegates that return null when the key is absent. Each inherited write method
 * owns one key: track, print and emit remove their key when given null, while write and send
 * always store a value. get combines the stored values with ids fetched from the two providers at
 * call time. The delegates hold no cached value, so the next get or isEnabled sees each write.
 */
package app.device

import android.content.SharedPreferences
import androidx.core.content.edit
import tracking.DeviceIdProvider
import app.language.LanguageProvider
import app.logging3.EnabledChecker
import app.logging3.EventTracker
import app.logging3.LogSink
import app.logging3.MessageSink
import app.logging3.StringSink
import app.logging3.TextSink
import app.providers.ThirdTypedProvider
import auth.model.ClientInfo
import kotlin.reflect.KProperty

internal class IdentityStore(
    private val preferences: SharedPreferences,
    private val adIdProvider: LanguageProvider,
    private val deviceIdProvider: DeviceIdProvider
) : ThirdTypedProvider,
    EventTracker, MessageSink, TextSink, LogSink, StringSink, EnabledChecker {
    /**
     * Backed by the "account_id" key; every read goes back to preferences instead of keeping a
     * copy.
     */
    private val accountId by AccountIdDelegate(preferences)

    private val appsflyerId by AppsflyerIdDelegate(preferences)

    private val facebookId by FacebookIdDelegate(preferences)

    private val firebaseId by FirebaseIdDelegate(preferences)

    private val installId by InstallIdDelegate(preferences)

    /**
     * Writes "account_id"; removing the key on null makes the delegate return null later, not an
     * empty string.
     */
    override fun track(value: String?) {
        preferences.edit {
            if (value != null) {
                putString("account_id", value)
            } else {
                remove("account_id")
            }
        }
    }

    /**
     * Only stores "facebook_id" and has no removal path; an empty string stays stored and reads
     * back as "", not null.
     */
    override fun write(value: String) {
        preferences.edit { putString("facebook_id", value) }
    }

    /**
     * Writes "firebase_id", with null removing the key.
     */
    override fun print(value: String?) {
        preferences.edit {
            if (value != null) {
                putString("firebase_id", value)
            } else {
                remove("firebase_id")
            }
        }
    }

    /**
     * Only stores "appsflyer_id", like write does for its key.
     */
    override fun send(value: String) {
        preferences.edit { putString("appsflyer_id", value) }
    }

    /**
     * Builds a fresh snapshot per call; language is null whenever the provider returns null.
     */
    override fun get(): ClientInfo.User = ClientInfo.User(
        accountId = accountId,
        appsflyerId = appsflyerId,
        facebookId = facebookId,
        firebaseId = firebaseId,
        installId = installId,
        adjustId = deviceIdProvider.adid(),
        language = adIdProvider()?.id
    )

    /**
     * Writes "install_id", the key isEnabled checks: emit(null) or emit("") makes isEnabled true
     * again.
     */
    override fun emit(value: String?) {
        preferences.edit {
            if (value != null) {
                putString("install_id", value)
            } else {
                remove("install_id")
            }
        }
    }

    // True while no install id has been stored yet.
    override fun isEnabled(): Boolean = installId.isNullOrEmpty()

    /**
     * The contains check separates a missing key (null) from a stored value, so the "" default
     * passed to getString does not decide the result.
     */
    class AccountIdDelegate(private val preferences: SharedPreferences) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return if (preferences.contains("account_id")) {
                preferences.getString("account_id", "") as String
            } else {
                null
            }
        }
    }

    class AppsflyerIdDelegate(private val preferences: SharedPreferences) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return if (preferences.contains("appsflyer_id")) {
                preferences.getString("appsflyer_id", "") as String
            } else {
                null
            }
        }
    }

    class FacebookIdDelegate(private val preferences: SharedPreferences) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return if (preferences.contains("facebook_id")) {
                preferences.getString("facebook_id", "") as String
            } else {
                null
            }
        }
    }

    class FirebaseIdDelegate(private val preferences: SharedPreferences) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return if (preferences.contains("firebase_id")) {
                preferences.getString("firebase_id", "") as String
            } else {
                null
            }
        }
    }

    /**
     * The same pattern as the other delegates, here for "install_id".
     */
    class InstallIdDelegate(private val preferences: SharedPreferences) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return if (preferences.contains("install_id")) {
                preferences.getString("install_id", "") as String
            } else {
                null
            }
        }
    }
}
