package app.mapping

import app.cart.model2.CartItem
import app.model2.CartData

/**
 * Splits characteristics into parallel valuesList and titlesList in the same order, so toSku
 * rebuilds the same pairs. isEco is stored as 1 or 0.
 */
fun CartItem.toSkuDto(): CartData = CartData(
    skuId = skuId,
    title = title,
    purchasePrice = purchasePrice,
    imageLink = imageLink,
    characteristics = characteristicsList.joinToString(" ,"),
    amount = amount,
    availableAmount = availableAmount,
    valuesList = ArrayList(characteristicsList.map { it.value }),
    titlesList = ArrayList(characteristicsList.map { it.title }),
    productId = itemId,
    isEco = if (isEco) 1 else 0,
    fullPrice = fullPrice,
    "false",
    charityCommission = charityCommission,
    0.0,
    0,
    isOversize = isOversize
)
