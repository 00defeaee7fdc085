/*
 * Declares suspending user-data operations: checking a token response by key, fetching possibly
 * absent user info, listing feedback and saving user info.
 */
package userdata

import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.CheckTokenResponse
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload

interface UserDataSource {

    suspend fun loadByKey(key: String): CheckTokenResponse

    suspend fun fetchUserInfo(): UserInfoResponsePayload?

    suspend fun fetchFeedback(): List<FeedbackResponsePayload>

    suspend fun saveUserInfo(info: UserInfoResponsePayload)
}
