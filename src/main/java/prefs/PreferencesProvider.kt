package prefs

import android.content.Context
import android.content.SharedPreferences
import storage.LoggerSource

/**
 * Opens the app's main preferences file, the one Android names after the package, and hands it on
 * either as it is or wrapped in the LoggerSource that the stores and screens take.
 */
class PreferencesProvider(private val context: Context) {

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    fun instance(): LoggerSource = LoggerSource(getPreferences())
}
