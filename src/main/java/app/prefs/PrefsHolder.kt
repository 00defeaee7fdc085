/*
 * Wraps a SharedPreferences instance so it can be passed around as one typed value.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsHolder(val preferences: SharedPreferences)
