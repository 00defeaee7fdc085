package userdata

import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload

interface UserDataSource {

    /**
     * The result is untyped, so callers must check its runtime type before using it.
     */
    suspend fun loadByKey(key: String): Any?

    suspend fun fetchUserInfo(): UserInfoResponsePayload

    suspend fun fetchFeedback(): List<FeedbackResponsePayload>

    suspend fun saveUserInfo(info: UserInfoResponsePayload)
}
