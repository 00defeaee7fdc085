/*
 * Pairs the application, exposed as a plain Context, with the preferences holder.
 */
package app.notifications.data

import android.app.Application
import android.content.Context

class NotificationContext(
    application: Application,
    val preferences: PreferencesHolder
) {
    val context: Context = application
}
