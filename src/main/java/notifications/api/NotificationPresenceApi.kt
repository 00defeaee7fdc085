/*
 * Declares a suspending Retrofit GET that fetches the user's notification presence response.
 */
package notifications.api

import retrofit2.http.GET
import ru.mivevik.feature.notifications.data.model.NotificationResponse

interface NotificationPresenceApi {

    @GET("users/notifications/presence/")
    suspend fun getPresence(): NotificationResponse
}
