package app.cart

import app.empty.popular.PopularOfferInteractor
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

/**
 * The popular offer shown under the cart.
 */
class GetOffers(private val popularOffer: PopularOfferInteractor) {
    suspend operator fun invoke(): EmptyViewWithOffers.OffersState =
        EmptyViewWithOffers.OffersState.Shown(popularOffer.load())
}
