package app.model2

import ru.mivevik.feature.order.data.model.OrderItem

/**
 * The order line a cart item is sent as (order and promo requests): sku, amount, price, available
 * amount and product id come from the cart item, the rest stays empty, as the cart's delivery
 * request builds it (with the title).
 */
fun CartData.toOrderItem(): OrderItem =
    OrderItem(0L, skuId, amount, sellPrice, amountAvailable, "", null, title, null, null, null, null, productId, ArrayList(), false)
