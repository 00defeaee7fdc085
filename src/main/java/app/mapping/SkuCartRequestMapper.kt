/*
 * Turns a CartItem into the SKU request body, copying each characteristic as a title/value pair in
 * the same order.
 */
package app.mapping

import app.cart.model2.CartItem
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.SkuCartRequest

fun CartItem.toCartRequest(): SkuCartRequest {
    return SkuCartRequest(
        skuId = skuId,
        amount = amount,
        characteristicsList = characteristicsList.map {
            SeltaToValues(
                title = it.title,
                value = it.value
            )
        }
    )
}
