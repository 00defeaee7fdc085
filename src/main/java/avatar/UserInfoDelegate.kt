/*
 * Adapts UserContactsApi to UserInfoSource by returning getContacts() results as user info.
 */
package avatar

import api.user.UserContactsApi
import app.user2.UserInfoSource
import ru.mivevik.feature.user.data.model.UserInfoResponse

class UserInfoDelegate(
    private val source: UserContactsApi
) : UserInfoSource {

    override suspend fun getUserInfo(): UserInfoResponse = source.getContacts()
}
