/*
 * Declares a PreferenceStore implementation whose SharedPreferences is only a constructor
 * parameter, never stored.
 */
package motivation.storage

import android.content.SharedPreferences

class SharedPreferenceStore(
    preferences: SharedPreferences,
) : PreferenceStore
