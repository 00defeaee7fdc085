/*
 * Suspending contract for loading user info; the result may be null.
 */
package app.user2

import ru.mivevik.feature.user.data.model.UserInfoResponse

interface UserInfoSource {
    suspend fun getUserInfo(): UserInfoResponse?
}
