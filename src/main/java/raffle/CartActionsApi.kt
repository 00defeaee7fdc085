package raffle

import ru.mivevik.feature.raffle.data.model.response.CartActionsResponse
import ru.mivevik.utils.payload.EnvelopedPayload
import sv.f_2

/**
 * A suspending call that returns the list of CartActionsResponse for the cart/actions path.
 */
interface CartActionsApi {
    @EnvelopedPayload
    @f_2("cart/actions")
    suspend fun fetchCartActions(): List<CartActionsResponse>
}
