/*
 * Stores a CartItem as CartData, the reverse of toSku. Characteristic values and titles are split
 * into parallel lists with matching indices so toSku can pair them again. isEco becomes 1 or 0,
 * and hasVerticalPhoto, rating and ordersQuantity get the fixed values "false", 0.0 and 0.
 */
package app.mapping

import app.cart.model2.CartItem
import app.model2.CartData

fun CartItem.toSkuDto(): CartData = CartData(
    skuId = skuId,
    title = title,
    sellPrice = purchasePrice,
    image = photoLink,
    characteristics = characteristicsList.joinToString(", "),
    amount = amount,
    amountAvailable = amountAvailable,
    characteristicsList = ArrayList(characteristicsList.map { it.value }),
    titlesList = ArrayList(characteristicsList.map { it.title }),
    productId = id,
    isEco = if (isEco) 1 else 0,
    fullPrice = fullPrice,
    hasVerticalPhoto = "false",
    charityCommission = charityCommission,
    rating = 0.0,
    ordersQuantity = 0,
    isOversize = isOversize
)
