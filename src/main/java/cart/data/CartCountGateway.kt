package cart.data

import app.coroutines.IndexedSuspendAction
import product.source.CartRepository

class CartCountGateway(
    private val api: CartRepository
) : IndexedSuspendAction {

    /**
     * The index goes straight to removeFavorite; no bounds check happens here.
     */
    override suspend fun processIndex(value: Int) {
        api.removeFavorite(value)
    }
}
