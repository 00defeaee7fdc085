/*
 * Wraps a SharedPreferences instance and marks it as a session holder.
 */
package app.notifications.data

import android.content.SharedPreferences

class PreferencesHolder(val sharedPreferences: SharedPreferences) : app.session.SessionHolder
