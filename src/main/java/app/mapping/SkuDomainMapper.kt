/*
 * Rebuilds a CartItem from stored CartData by pairing each characteristic value with the title at
 * the same index in titlesList. A titlesList shorter than characteristicsList throws, and isEco is
 * true only when stored as 1.
 */
package app.mapping

import app.cart.model2.CartItem
import app.model2.CartData

fun CartData.toSku(): CartItem = CartItem(
    skuId = skuId,
    id = productId,
    amount = amount,
    characteristicsList = characteristicsList.mapIndexed { index, value -> CartItem.Characteristic(titlesList[index], value) },
    title = title,
    fullPrice = fullPrice,
    purchasePrice = sellPrice,
    amountAvailable = amountAvailable,
    photoLink = image,
    isEco = isEco == 1,
    charityCommission = charityCommission,
    isOversize = isOversize
)
