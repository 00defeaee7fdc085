/*
 * Answers the user info request with a presence check: it calls the presence API and wraps the
 * response data's has flag in NotificationPresence.
 */
package app.notifications.data

import app.notifications2.NotificationPresence
import notifications.api.NotificationPresenceApi
import data.source.UserInfoSource

class GetNotificationPresenceImpl(val api: NotificationPresenceApi) :
    UserInfoSource {
    override suspend fun fetchUserInfo(): NotificationPresence {
        return NotificationPresence(api.getPresence().data.has)
    }
}
