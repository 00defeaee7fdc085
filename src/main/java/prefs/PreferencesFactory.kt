package prefs

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import storage.LoggerSource

/**
 * Answers the app's main preferences, read from the LoggerSource single each time.
 */
class PreferencesFactory : KoinComponent {

    fun instance(): SharedPreferences = get<LoggerSource>().preferences()
}
