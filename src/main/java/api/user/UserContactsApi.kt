/*
 * Retrofit API that fetches user contacts with a GET and parses them as a UserInfoResponse.
 */
package api.user

import ru.mivevik.feature.user.data.model.UserInfoResponse
import retrofit2.http.GET

interface UserContactsApi {

    @GET("user/contacts/")
    suspend fun getContacts(): UserInfoResponse
}
