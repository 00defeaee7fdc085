/*
 * Turns the calculate-price answer into the cart model. It copies the totals, the discount sum and
 * the failed flag, and converts the selected and deselected lines through mapItem. It also
 * rebuilds the discount descriptions and the order discount's bundles and volume-discount ids as
 * model types.
 */
package app.cart.mapper

import app.cart.model.CalculatedCart
import ru.mivevik.api.model.response.CalculateCartResponse

/** The priced cart from the calculate-price answer, field by field (the Compose cart's model). */
object CalculatedCartMapper {
    /**
     * Every list keeps the answer's order, and an empty list in the answer gives an empty list in
     * the model.
     */
    fun map(response: CalculateCartResponse): CalculatedCart = CalculatedCart(
        cartFullPrice = response.cartFullPrice,
        cartTotalPrice = response.cartTotalPrice,
        deselectedCartItems = response.deselectedCartItems.map(::mapItem),
        selectedCartItems = response.selectedCartItems.map(::mapItem),
        discountAmount = response.discountAmount,
        discountDescriptions = response.discountDescriptions.map {
            // The arguments are passed by position, so their order must match
            // DiscountDescription's constructor.
            CalculatedCart.DiscountDescription(it.discountAmount, it.discountDescription)
        },
        orderDiscountDto = CalculatedCart.OrderDiscountDto(
            bundles = response.orderDiscountDto.bundles.map { bundle ->
                CalculatedCart.OrderDiscountDto.Bundle(
                    id = bundle.id,
                    amount = bundle.amount,
                    items = bundle.items.map { CalculatedCart.OrderDiscountDto.BundleItem(it.bundleItemId, it.purchasePrice) }
                )
            },
            volumeDiscountsIds = response.orderDiscountDto.volumeDiscountsIds
        ),
        failed = response.failed
    )

    /**
     * Both line lists go through this one mapping, so selected and deselected lines carry the same
     * amount, unit and total prices, and applied discounts.
     */
    private fun mapItem(item: CalculateCartResponse.Items): CalculatedCart.CartItem = CalculatedCart.CartItem(
        skuId = item.skuId,
        amount = item.amount,
        appliedDiscounts = item.appliedDiscounts.map {
            // The applied discount, its amount and its text are passed by position to
            // AppliedDiscount.
            CalculatedCart.CartItem.AppliedDiscount(it.appliedDiscount, it.discountAmount, it.discountText)
        },
        itemFullPrice = item.itemFullPrice,
        itemSellPrice = item.itemSellPrice,
        totalFullPrice = item.totalFullPrice,
        totalSellPrice = item.totalSellPrice
    )
}
