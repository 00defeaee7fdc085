/*
 * Turns add-to-favorites and remove-from-favorites actions from the cart, the product page and
 * product lists into one analytics event each. Each public entry point copies the product id and
 * prices from its own source type and picks the page type. It then passes them to sendEvent, which
 * picks the event type from isRemove, converts the prices and hands a one-element list to
 * KEAnalytics.reportEvents. Nothing is stored between calls.
 */
package com.telsatro.keanalytics.interactors.favorite

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.FavoriteProperties
import com.telsatro.keanalytics.data_classes.PageType

import app.model2.CartData
import app.model2.FavoriteData

import ru.mivevik.api.model.Product

object SendFavoriteEvent {

    /**
     * Always reports an add, because isRemove is left at its default of false here.
     */
    fun fromCart(cartItem: CartData) {
        sendEvent(
            from = PageType.CART,
            productId = cartItem.productId,
            sellPrice = cartItem.sellPrice,
            fullPrice = cartItem.fullPrice
        )
    }

    fun fromProductCard(productId: Int, sellPrice: Double, fullPrice: Double, isRemove: Boolean = false) {
        sendEvent(
            productId = productId,
            sellPrice = sellPrice,
            fullPrice = fullPrice,
            from = PageType.PRODUCT,
            isRemove = isRemove
        )
    }

    fun fromProductsList(product: Product, from: PageType?, isRemove: Boolean = false) {
        // With no page type, the favorite change is dropped silently and no event is built; the
        // FavoriteData overload below behaves the same.
        if (from == null) return
        sendEvent(
            from,
            product.productId.toInt(),
            product.sellPrice,
            product.fullPrice,
            isRemove,
        )
    }

    fun fromProductsList(favoriteData: FavoriteData, from: PageType?, isRemove: Boolean = false) {
        if (from == null) return
        sendEvent(
            from,
            favoriteData.productId,
            favoriteData.sellPrice,
            favoriteData.fullPrice,
            isRemove,
        )
    }

    /**
     * Prices are sent in hundredths rounded to the nearest one, e.g. 12.5 becomes 1250. A null full
     * price stays null instead of becoming 0.
     */
    private fun sendEvent(from: PageType, productId: Int, sellPrice: Double, fullPrice: Double?, isRemove: Boolean = false) {
        // Math.rint matters here: 19.99 * 100 is 1998.9999999999998 as a double, which rint turns
        // into 1999 while a plain toInt would give 1998; an exact half goes to the even neighbour,
        // so 0.125 becomes 12.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    if (isRemove) EventTypes.REMOVE_FROM_FAVORITES else EventTypes.ADD_TO_FAVORITES,
                    eventProperties = FavoriteProperties(
                        pageType = from.value,
                        productId = productId,
                        sellPrice = Math.rint(sellPrice * 100).toInt(),
                        fullPrice = fullPrice?.let { Math.rint(it * 100).toInt() }
                    )
                )
            )
        )
    }
}
