package app.mapping

import app.cart.model.CartItem
import app.model2.CartData

/**
 * The new cart's line as the checkout takes it: its amount is the one chosen in the cart, each
 * characteristic's value and title go to the parallel lists in the same order.
 */
fun CartItem.toCartData(): CartData = CartData(
    skuId = skuId,
    title = title,
    sellPrice = sellPrice.toDouble(),
    image = imageUrl,
    characteristics = characteristicValues.joinToString(", ") { it.title },
    amount = purchasingAmount,
    amountAvailable = availableAmount,
    characteristicsList = ArrayList(characteristicValues.map { it.title }),
    titlesList = ArrayList(characteristicValues.map { it.characteristic.title }),
    productId = productId,
    isEco = 0,
    fullPrice = fullPrice.toDouble(),
    hasVerticalPhoto = "false",
    charityCommission = null,
    rating = rating,
    ordersQuantity = orders ?: 0,
    isOversize = false
)
