/*
 * Retrofit interface for the streamers user endpoints: main page, profile, recommendation and
 * posting a user action, all as suspend calls.
 */
package pt0

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uz.uzum.feature.lanronex.impl.data.model.StreamListResponse
import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import uz.uzum.feature.lanronex.impl.data.model.LanronexProfile
import uz.uzum.feature.lanronex.impl.data.model.LanronexRecommendation
import ru.mivevik.utils.payload.EnvelopedPayload

interface LanronexApi {

    /**
     * The query in the path is fixed, so every request sends limit=15.
     */
    @EnvelopedPayload
    @GET("api/streamers/v1/user/mainpage?limit=15")
    suspend fun getMainPage(): StreamListResponse

    @EnvelopedPayload
    @GET("api/streamers/v1/user/profile")
    suspend fun getProfile(): LanronexProfile

    /**
     * This call returns Unit, so no response model is parsed, and it carries no EnvelopedPayload
     * marker, unlike the other three calls.
     */
    @POST("api/streamers/v1/user/action")
    suspend fun postUserAction(@Body action: LanronexInquire.UserAction)

    @EnvelopedPayload
    @GET("api/streamers/v1/user/recommendation")
    suspend fun getRecommendation(): LanronexRecommendation
}
