/*
 * Yields the DefinitionParameters that NotificationPrefsFactory passes when asking for
 * SharedPreferences.
 */
package app.notification.di

import gv.DefinitionParameters

internal object NotificationPrefsName : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters = he.a_2.g0("notification_shared_preferences")
}
