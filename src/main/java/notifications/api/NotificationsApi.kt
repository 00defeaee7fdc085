/*
 * Declares the suspending Retrofit endpoints that register and unregister push tokens and that
 * list, count and hide notifications. Each call suspends until its HTTP exchange completes and
 * throws if the request fails.
 */
package notifications.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mivevik.feature.notifications.data.model.NotificationToken
import ru.mivevik.feature.notifications.domain.model.NotificationList
import ru.mivevik.feature.notifications.domain.model.NotificationsAmount
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload
import ru.mivevik.utils.payload.EnvelopedPayload

interface NotificationsApi {

    @POST("push")
    suspend fun registerPushToken(@Body token: NotificationToken)

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set to true is used to send the token.
     */
    @HTTP(method = "DELETE", path = "push", hasBody = true)
    suspend fun unregisterPushToken(@Body token: NotificationToken)

    /**
     * All three query values are nullable, and Retrofit leaves a query parameter out of the URL
     * when its value is null, so callers can leave any of them unset.
     */
    @GET("notifications")
    @Headers("Content-Type: application/json")
    @EnvelopedPayload
    suspend fun getNotifications(
        @Query("lastSeenEventId") lastSeenEventId: Int?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
    ): List<NotificationsResponsePayload>

    @GET("notifications/amount")
    @Headers("Content-Type: application/json")
    suspend fun getAmount(): NotificationsAmount

    @POST("notifications/hide/all")
    @Headers("Content-Type: application/json")
    suspend fun hideAll(@Body notificationsNotificationList: NotificationList)
}
