/*
 * A suspending fetch whose result is a nullable UserInfoResponsePayload.
 */
package user.api

import ru.mivevik.data.models.order.UserInfoResponsePayload

interface UserInfoFetcher {

    suspend fun fetch(): UserInfoResponsePayload?

}
