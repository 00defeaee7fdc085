/*
 * Builds a CartItem from a full SKU response, copying most fields directly and reducing the photo
 * and badges to the forms the cart model holds.
 */
package app.mapping

import app.cart.model2.CartItem
import ru.mivevik.api.model.FullSkuCartResponse

/**
 * Requires photo.photo and its imageLinks to be non-null, or a NullPointerException is thrown.
 * Only non-null badges typed "SIMPLE_BADGE" are kept, and each must have an id and both colours. A
 * null badge list stays null.
 */
fun FullSkuCartResponse.toSkuFromResponse(): CartItem {
    return CartItem(
        skuId = skuId,
        id = id,
        amount = amount,
        amountAvailable = amountAvailable,
        title = title,
        characteristicsList = characteristicsList.map { CartItem.Characteristic(it.title, it.value) },
        fullPrice = fullPrice,
        purchasePrice = purchasePrice,
        isEco = isEco,
        charityCommission = charityCommission,
        photoLink = photo.photo!!.imageLinks!!.high,
        badges = badges?.filter { it?.type == "SIMPLE_BADGE" }?.filterNotNull()?.map { badge ->
            CartItem.Badge(
                id = badge.id!!, text = badge.text, description = badge.description, link = badge.link,
                textColor = badge.textColor!!, backgroundColor = badge.backgroundColor!!
            )
        },
        isOversize = isOversize
    )
}
