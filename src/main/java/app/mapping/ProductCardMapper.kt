/*
 * Builds a CartItem for one SKU of a product-card payload. Each characteristic index on the SKU is
 * resolved into product-level titles, and a photo is chosen by the SKU's colour, with fallbacks
 * and defaults for missing fields.
 */
package app.mapping

import app.cart.model2.CartItem
import ru.mivevik.domain.product.ProductCardPayloadData

fun ProductCardPayloadData.toSkuFromCard(skuId: Int, amount: Int): CartItem {
    // Throws if skuList is null or holds no SKU with the given id.
    val payloadSkus = skuList!!.first { it.id == skuId }
    val payloadCharacteristics = characteristics.orEmpty()

    // charIndex points into the product's characteristics and valueIndex into that entry's values.
    // For example, charIndex 1 and valueIndex 0 give characteristic 1's title with its first
    // value's title.
    val newCharacteristics = payloadSkus.characteristics.map { characteristic ->
        val ch = payloadCharacteristics[characteristic.charIndex]
        CartItem.Characteristic(
            title = ch.title,
            value = ch.values[characteristic.valueIndex].title
        )
    }

    // The colour is the value field, not the title, of the SKU's first characteristic. It is null
    // when the product has no characteristics.
    val skuColor =
        payloadCharacteristics.takeUnless { it.isNullOrEmpty() }
            ?.let { items ->
                val char = payloadSkus.characteristics[0]
                items[char.charIndex]?.values?.get(char.valueIndex)?.value
            }

    // Prefers the photo whose color matches skuColor, then the first photo, and finally an empty
    // string.
    val photo = photos.find { it.color == skuColor }?.photo?.imageLinks?.high
    val photo0 = photos.getOrNull(0)?.photo?.imageLinks?.high


    // A missing fullPrice becomes 0.0 and a missing isEco becomes false. id and title must be
    // non-null.
    return CartItem(
        skuId = skuId,
        id = id!!,
        amount = amount,
        characteristicsList = newCharacteristics,
        title = title!!,
        fullPrice = payloadSkus.fullPrice ?: 0.0,
        purchasePrice = payloadSkus.purchasePrice,
        amountAvailable = payloadSkus.availableAmount,
        photoLink = photo ?: photo0.orEmpty(),
        isEco = isEco ?: false,
        charityCommission = charityCommission,
        badges = badges?.map { badge ->
            CartItem.Badge(
                id = badge.id!!, text = badge.text!!, description = badge.description, link = badge.link,
                textColor = badge.textColor!!, backgroundColor = badge.backgroundColor!!
            )
        },
        isOversize = payloadSkus.isOversize
    )
}
