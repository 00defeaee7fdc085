/*
 * Stores two optional booleans in the SharedPreferences from the LoggerSource: the
 * age-confirmation answer and whether the confirmation dialog should still be shown. Each value
 * sits behind its own property delegate. A missing key reads as null, and writing null removes the
 * key. So getAgeConfirmed returns null until an answer is set, while shouldShowConfirmation treats
 * a missing flag as true until dismissConfirmationDialog stores false.
 */
package app.age.confirmation

import android.content.SharedPreferences
import storage.LoggerSource
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesAgeConfirmationStore(loggerSource: LoggerSource) : AgeConfirmationStore {

    private val preferences: SharedPreferences = loggerSource.preferences
    private var shouldShowConfirmationDialogValue: Boolean? by ShowConfirmationDelegate(preferences)
    private var isAgeConfirmedValue: Boolean? by AgeConfirmedDelegate(preferences)

    override fun setAgeConfirmed(ageConfirmed: Boolean) {
        isAgeConfirmedValue = ageConfirmed
    }

    override fun getAgeConfirmed(): Boolean? = isAgeConfirmedValue

    /**
     * With no stored flag, for example before the first dismissal, the dialog is reported as due.
     */
    override fun shouldShowConfirmation(): Boolean = shouldShowConfirmationDialogValue ?: true
    override fun dismissConfirmationDialog() {
        shouldShowConfirmationDialogValue = false
    }

    private class ShowConfirmationDelegate(private val preferences: SharedPreferences) : ReadWriteProperty<Any, Boolean?> {

        private val key = "show_age_confirmation"

        override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
            // contains is checked first because getBoolean alone cannot tell a stored false from
            // an absent key; the false default here is never returned for a missing key.
            return if (preferences.contains(key)) {
                preferences.getBoolean(key, false)
            } else null
        }

        override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
            val editor = preferences.edit()
            if (value == null) {
                editor.remove(key)
            } else {
                editor.putBoolean(key, value)
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read right after a set already sees the new value.
            editor.apply()
        }
    }

    private class AgeConfirmedDelegate(private val preferences: SharedPreferences) : ReadWriteProperty<Any, Boolean?> {

        private val key = "age_confirmed"

        override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
            return if (preferences.contains(key)) {
                preferences.getBoolean(key, false)
            } else null
        }

        override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
            val editor = preferences.edit()
            if (value == null) {
                editor.remove(key)
            } else {
                editor.putBoolean(key, value)
            }
            editor.apply()
        }
    }
}
