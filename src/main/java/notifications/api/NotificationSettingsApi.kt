/*
 * Declares suspending Retrofit calls that load the list of notification settings and acknowledge a
 * push, sending the push id as a query parameter.
 */
package notifications.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mivevik.feature.notifications.data.model.GetNotificationSettingsModel

interface NotificationSettingsApi {

    @GET("notifications/settings")
    suspend fun getSettings(): List<GetNotificationSettingsModel>

    @POST("user/order/push/ack")
    suspend fun acknowledgePush(@Query("notificationId") id: Long)
}
