package viewmodel

import androidx.lifecycle.ViewModel
import app.holder2.Box
import app.holder2.Pair
import app.offer.OfferProduct
import cart.upsale.CartUpSaleOfferProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The cart's up-sale offer. [store] and [presenter] hold the offer's experiment and its last
 * interaction time.
 */
class UpSaleViewModel(
    val store: Pair,
    private val provider: CartUpSaleOfferProvider,
    val presenter: Box,
) : ViewModel() {

    /** One random offer product a collection; a failed load gives none. */
    val offers: Flow<OfferProduct> = flow {
        emit(provider.getRandomOfferProduct())
    }.catch { }
}
