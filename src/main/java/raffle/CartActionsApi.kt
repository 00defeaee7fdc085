/*
 * Declares a suspending Retrofit GET on cart/actions that returns a list of CartActionsResponse
 * and is tagged with EnvelopedPayload.
 */
package raffle

import ru.mivevik.feature.raffle.data.model.response.CartActionsResponse
import ru.mivevik.utils.payload.EnvelopedPayload
import retrofit2.http.GET

interface CartActionsApi {
    @EnvelopedPayload
    @GET("cart/actions")
    suspend fun fetchCartActions(): List<CartActionsResponse>
}
