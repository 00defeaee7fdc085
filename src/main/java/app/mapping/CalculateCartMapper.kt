/*
 * Converts the cart-calculation response into the app's CalculatedCart model by copying it field
 * by field. toCart builds the top level and passes every entry of both item lists through
 * toCartItem. Discount descriptions, bundles and the items inside each bundle are rebuilt inline.
 * Every list is mapped element by element, so order and size are kept and an empty list gives an
 * empty list.
 */
package app.mapping

import app.cart.model2.CalculatedCart
import ru.mivevik.api.model.response.CalculateCartResponse

/**
 * Copies one priced item. Each applied discount becomes a CalculatedCart.Items.Discount in the
 * same position.
 */
fun CalculateCartResponse.Items.toCartItem(): CalculatedCart.Items {
    return CalculatedCart.Items(
        amount = amount,
        appliedDiscounts = appliedDiscounts.map { discount ->
            CalculatedCart.Items.Discount(
                appliedDiscount = discount.appliedDiscount,
                discountAmount = discount.discountAmount,
                discountText = discount.discountText
            )
        },
        itemFullPrice = itemFullPrice,
        itemSellPrice = itemSellPrice,
        skuId = skuId,
        totalFullPrice = totalFullPrice,
        totalSellPrice = totalSellPrice
    )
}


/**
 * Selected and deselected items go through the same toCartItem reference, so both lists map
 * identically. volumeDiscountsIds is passed through unchanged, while each bundle is rebuilt with
 * its items.
 */
fun CalculateCartResponse.toCart(): CalculatedCart {
    return CalculatedCart(
        cartFullPrice = cartFullPrice,
        cartTotalPrice = cartTotalPrice,
        deselectedCartItems = deselectedCartItems.map(CalculateCartResponse.Items::toCartItem),
        selectedCartItems = selectedCartItems.map(CalculateCartResponse.Items::toCartItem),
        discountAmount = discountAmount,
        discountDescriptions = discountDescriptions.map { discount ->
            CalculatedCart.DiscountDescriptions(
                discountAmount = discount.discountAmount,
                discountDescription = discount.discountDescription
            )
        },
        orderDiscountDto = CalculatedCart.OrderDiscountDto(
            bundles = orderDiscountDto.bundles.map { bundle ->
                CalculatedCart.OrderDiscountDto.Bundles(
                    id = bundle.id,
                    amount = bundle.amount,
                    items = bundle.items.map { item ->
                        CalculatedCart.OrderDiscountDto.Bundles.Items(
                            bundleItemId = item.bundleItemId,
                            purchasePrice = item.purchasePrice
                        )
                    }
                )
            },
            volumeDiscountsIds = orderDiscountDto.volumeDiscountsIds
        ),
        failed = failed
    )

}
