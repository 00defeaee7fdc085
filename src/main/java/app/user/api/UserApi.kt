/*
 * A Retrofit interface with suspend calls for reading and updating user contacts, checking a
 * token, and fetching the user's reviews.
 */
package app.user.api

import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.CheckTokenResponse
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload
import ru.mivevik.feature.user.data.model.UserInfoResponse
import ru.mivevik.utils.payload.EnvelopedPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    @GET("user/contacts")
    suspend fun getContacts(): UserInfoResponse

    /**
     * This path ends with a slash, unlike the GET path, and the call returns no body.
     */
    @POST("user/contacts/")
    suspend fun updateContacts(
        @Body user: UserInfoResponsePayload
    )

    /**
     * The token is sent as a URL query parameter, so it appears in the request URL.
     */
    @POST("auth/check_token")
    suspend fun checkToken(@Query("token") token: String): CheckTokenResponse

    @EnvelopedPayload
    @GET("user/reviews/")
    suspend fun getReviews(): List<FeedbackResponsePayload>
}
