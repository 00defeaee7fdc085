/*
 * Holds a single SharedPreferences instance, exposed as the public prefs property.
 */
package dratanex

import android.content.SharedPreferences

class DratanexPrefsHolder(val prefs: SharedPreferences)
