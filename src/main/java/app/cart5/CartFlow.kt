/*
 * Re-emits each stored cart list as cart items, mapping every element through toSku.
 */
package app.cart5

import app.cart.model2.CartItem
import app.mapping.toSku
import app.model2.CartData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CartFlow(
    private val source: Flow<List<CartData>>,
) : Flow<List<CartItem>> by source.map({ items -> items.map(CartData::toSku) })
