/*
 * Retrofit API for the notifications/settings endpoint: POST sends a list of setting updates, and
 * GET returns the current settings list.
 */
package app.notifications4

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import ru.mivevik.data.models.settings.GetNotificationSettingsModel
import ru.mivevik.data.models.settings.UpdateNotificationSettingModel
import retrofit2.http.POST

interface NotificationSettingsApi {
    /**
     * Returning Response lets callers read the status code instead of getting an exception on a
     * non-2xx reply.
     */
    @POST("notifications/settings")
    suspend fun updateNotificationSettings(
        @Body updatedSettings: List<UpdateNotificationSettingModel>,
    ): Response<Void?>

    /**
     * Because the body type is returned directly, Retrofit throws on a non-2xx status.
     */
    @GET("notifications/settings")
    suspend fun getNotificationSettings(): List<GetNotificationSettingsModel>
}
