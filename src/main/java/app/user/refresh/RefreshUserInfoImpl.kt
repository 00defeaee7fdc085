/*
 * Fetches user info from the data source. When a payload comes back, it saves the first name, last
 * name, phone and email into the auth storage before returning it.
 */
package app.user.refresh

import ru.mivevik.data.models.order.UserInfoResponsePayload
import user.api.UserInfoFetcher
import userdata.AuthStorage
import userdata.UserDataSource

class RefreshUserInfoImpl(
    private val repository: UserDataSource,
    private val userInfoStore: AuthStorage,
) : UserInfoFetcher {

    override suspend fun fetch(): UserInfoResponsePayload? {
        val userInfo = repository.fetchUserInfo()
        userInfo?.let {
            userInfoStore.saveCredentials(
                firstName = it.firstname,
                lastName = it.lastname,
                phone = it.phone,
                email = it.email
            )
        }
        // A null result is returned as is, and nothing is saved.
        return userInfo
    }
}
