/*
 * Keeps an optional Long and an optional String in the SharedPreferences taken from the logger
 * source at construction. Each value has a private delegate that returns null when its key is
 * absent and removes the key when null is written, so a missing key and null are the same state.
 * localDataOffset and getId/setId share the timestamp key, while getName/setName use the language
 * key.
 */
package user.preferences

import android.content.SharedPreferences
import app.callbacks.IdTitleHolder
import storage.LoggerSource
import user.LocalUserInfoGateway

class UserInfoPreferences(
    loggerSource: LoggerSource,
) : IdTitleHolder, LocalUserInfoGateway {

    /**
     * Same storage as getId/setId, so a write through either side is read back by the other.
     */
    override var localDataOffset: Long?
        get() = getId()
        set(value) = setId(value)

    override fun getId(): Long? = timestampDelegate.read()

    override fun setId(value: Long?) = timestampDelegate.write(value)

    override fun getName(): String? = languageDelegate.read()

    override fun setName(value: String?) = languageDelegate.write(value)

    private val languageDelegate: LanguagePreferenceDelegate
    private val timestampDelegate: TimestampPreferenceDelegate

    init {
        val preferences = loggerSource.getSharedPreferences()
        languageDelegate = LanguagePreferenceDelegate(preferences)
        timestampDelegate = TimestampPreferenceDelegate(preferences)
    }

    private class TimestampPreferenceDelegate(private val preferences: SharedPreferences) {

        fun read(): Long? {
            // The contains check separates a stored 0 from no value, so the 0 default is never
            // returned for a missing key.
            return if (preferences.contains(TIMESTAMP)) preferences.getLong(TIMESTAMP, 0) else null
        }

        fun write(value: Long?) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            with(preferences.edit()) {
                if (value == null) remove(TIMESTAMP)
                else putLong(TIMESTAMP, value)
            }.apply()
        }

        companion object {
            private const val TIMESTAMP = "local_date_timestamp"
        }
    }

    private class LanguagePreferenceDelegate(private val preferences: SharedPreferences) {

        fun read(): String? {
            return if (preferences.contains(LANGUAGE)) preferences.getString(LANGUAGE, "") as String else null
        }

        fun write(value: String?) {
            with(preferences.edit()) {
                if (value == null) remove(LANGUAGE)
                else putString(LANGUAGE, value)
            }.apply()
        }

        companion object {
            private const val LANGUAGE = "app_language"
        }
    }

}
