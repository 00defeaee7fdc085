/*
 * Builds a SkuCartRequest from a CartItem and passes it to ProductApi.removeFromCart, but only
 * while the flag callback returns true.
 */
package cart.data

import app.callbacks.BooleanCallback
import app.cart.model.CartItem
import app.coroutines.SuspendResponseHandler
import api.ProductApi
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.SkuCartRequest

/**
 * Sends the item's SKU, quantity and characteristics to [skuCartApi] when [skuCartFlag] is on.
 */
class CartSkuSyncGateway(
    private val skuCartFlag: BooleanCallback,
    private val skuCartApi: ProductApi
) : SuspendResponseHandler {

    override suspend fun handleRequest(item: CartItem) {
        // The flag is read on every call, so a change to it applies from the next item onward, and
        // a false flag makes the call a no-op.
        if (skuCartFlag()) {
            val characteristics = item.characteristicValues.map {
                // Each characteristic value becomes a pair of its characteristic's title and its
                // own title, in list order.
                SeltaToValues(it.characteristic.title, it.title)
            }

            val skuCartMocRequest = SkuCartRequest(
                item.skuId,
                item.purchasingAmount,
                characteristics
            )
            skuCartApi.removeFromCart(skuCartMocRequest)
        }
    }
}
