/*
 * Declares a suspending source that fetches the user's notification presence.
 */
package data.source

import app.notifications2.NotificationPresence

interface UserInfoSource {
    suspend fun fetchUserInfo(): NotificationPresence
}
