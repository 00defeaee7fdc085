package app.notification.di

import gv.a_2

/**
 * NotificationPrefsFactory passes this as the qualifier when it requests SharedPreferences.
 */
internal object NotificationPrefsName : Function0<a_2> {
    override fun invoke(): a_2 = he.a_2.g0("notification_shared_preferences")
}
