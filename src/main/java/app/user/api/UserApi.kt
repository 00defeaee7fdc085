package app.user.api

import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.CheckTokenResponse
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload
import ru.mivevik.feature.user.data.model.UserInfoResponse
import ru.mivevik.utils.payload.EnvelopedPayload
import sv.a_2
import sv.f_2
import sv.o_2
import sv.t_2

/**
 * Every call suspends, so callers must run inside a coroutine.
 */
interface UserApi {

    @f_2("user/contacts")
    suspend fun getContacts(): UserInfoResponse

    /**
     * Returns Unit, so the sent contacts are not read back from the response.
     */
    @o_2("user/contacts/")
    suspend fun updateContacts(
        @a_2 user: UserInfoResponsePayload
    )

    @o_2("auth/check_token")
    suspend fun checkToken(@t_2("token") token: String): CheckTokenResponse

    @EnvelopedPayload
    @f_2("user/reviews/")
    suspend fun getReviews(): List<FeedbackResponsePayload>
}
