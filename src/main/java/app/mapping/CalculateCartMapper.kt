package app.mapping

import app.cart.model2.CalculatedCart
import ru.mivevik.api.model.response.CalculateCartResponse

/**
 * Maps one calculated response item field by field; discounts keep their order and count, one
 * domain discount per response discount.
 */
fun CalculateCartResponse.Items.toCartItem(): CalculatedCart.DiscountedItem {
    return CalculatedCart.DiscountedItem(
        amount = amount,
        discounts = discounts.map { discount ->
            CalculatedCart.DiscountedItem.Discount(
                originalPrice = discount.originalPrice,
                discountedPrice = discount.discountedPrice,
                discountTitle = discount.discountTitle
            )
        },
        fullPrice = fullPrice,
        sellPrice = sellPrice,
        skuId = skuId,
        totalFullPrice = totalFullPrice,
        totalSellPrice = totalSellPrice
    )
}


/**
 * Selected and deselected items go through the same item mapper. The order discount is always
 * built, copying every bundle and its items unchanged; nothing is filtered or merged, and
 * failedToCalc is passed through as received.
 */
fun CalculateCartResponse.toCart(): CalculatedCart {
    return CalculatedCart(
        cartFullPrice = cartFullPrice,
        cartTotalPrice = cartTotalPrice,
        deselectedItems = deselectedItems.map(CalculateCartResponse.Items::toCartItem),
        items = items.map(CalculateCartResponse.Items::toCartItem),
        orderTotalDiscountAmount = orderTotalDiscountAmount,
        discountDescriptions = discountDescriptions.map { discount ->
            CalculatedCart.DiscountDescriptions(
                description = discount.description,
                shortDescription = discount.shortDescription
            )
        },
        orderDiscount = CalculatedCart.OrderDiscountDto(
            bundles = orderDiscount.bundles.map { bundle ->
                CalculatedCart.OrderDiscountDto.Bundles(
                    bundleId = bundle.bundleId,
                    discountPercent = bundle.discountPercent,
                    items = bundle.items.map { item ->
                        CalculatedCart.OrderDiscountDto.Bundles.BundleItem(
                            productId = item.productId,
                            skuId = item.skuId
                        )
                    }
                )
            },
            totalDiscountMsg = orderDiscount.totalDiscountMsg
        ),
        failedToCalc = failedToCalc
    )

}
