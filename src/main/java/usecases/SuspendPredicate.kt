/*
 * Suspend Boolean check on one NotificationSettingOption, run inside a coroutine.
 */
package usecases

import app.notifications.settings.NotificationSettingOption

interface SuspendPredicate {
    suspend fun test(option: NotificationSettingOption): Boolean
}
