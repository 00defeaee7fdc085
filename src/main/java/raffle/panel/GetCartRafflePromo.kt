/*
 * Fetches the cart actions from the API and maps each one to a RafflePanelModel. The image and
 * texts are kept and the link is left null.
 */
package raffle.panel

import raffle.CartActionsApi
import ru.mivevik.feature.raffle.data.model.response.CartActionsResponse

class GetCartRafflePromo(
    private val api: CartActionsApi
) {
    suspend operator fun invoke(): List<RafflePanelModel> {
        return api.fetchCartActions().map { action ->
            val type = when (action.type) {
                CartActionsResponse.CartActionType.RAFFLE_EVENT ->
                    RafflePanelModel.RafflePanelType.RAFFLE_EVENT

                CartActionsResponse.CartActionType.UZUM_BIRTHDAY_EVENT ->
                    RafflePanelModel.RafflePanelType.UZUM_BIRTHDAY_EVENT
            }

            RafflePanelModel(
                type = type,
                image = action.image,
                link = null,
                texts = action.texts
            )
        }
    }
}
