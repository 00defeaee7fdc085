package app.logging

import android.content.SharedPreferences

/** The app's preferences that the HTTP clients read the stored install id from. */
class LoggerSource(private val preferences: SharedPreferences) {
    fun sharedPreferences(): SharedPreferences = preferences
}
