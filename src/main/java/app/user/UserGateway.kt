/*
 * Implements UserDataSource by delegating each call to UserApi; only fetchUserInfo reshapes the
 * result, returning the response's payload.
 */
package app.user

import app.user.api.UserApi
import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.CheckTokenResponse
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload
import userdata.UserDataSource

// Forwards user data requests to the API; user info is unwrapped from its response.
class UserGateway(
    private val api: UserApi
) : UserDataSource {
    override suspend fun fetchUserInfo(): UserInfoResponsePayload? {
        // The payload may be null, and callers then get null.
        return api.getContacts().payload
    }

    override suspend fun fetchFeedback(): List<FeedbackResponsePayload> {
        return api.getReviews()
    }

    override suspend fun saveUserInfo(payload: UserInfoResponsePayload) {
        // Whatever updateContacts returns is discarded.
        api.updateContacts(payload)
    }

    override suspend fun loadByKey(key: String): CheckTokenResponse {
        return api.checkToken(key)
    }
}
