/*
 * Builds ProductImpressionProperties from the product models the app shows: favorites, cart
 * entries, small item cards and recently looked-at items. Each mapper copies the page and list
 * type values and turns the caller's zero-based position into a one-based one. Prices are
 * converted with toInt, so a favorite or cart price of 19.99 becomes 19, unlike the hundredths
 * sent by SendFavoriteEvent. The mappers differ in which optional fields they fill. Favorites
 * always report isFavorite as true. Cart entries fix the list type to CART and isBlurred to false,
 * and add skuId. Only the card and looked-at mappers pass plid.
 */
package com.telsatro.keanalytics.mapper

import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType

import app.model2.CartData
import app.model2.FavoriteData
import app.model2.LookedData

import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.ItemCardSmall

internal object AnalyticsMapper {

    /**
     * A null or empty list gives null; otherwise null entries and null ids are dropped, so [null,
     * badge with id 3] gives [3], while [null] gives an empty list rather than null.
     */
    fun getBadgeIdList(list: List<Badge?>?): List<Int>? {
        return list?.takeIf { it.isNotEmpty() }?.mapNotNull { it?.id }
    }

    /**
     * A null isBlurred counts as false; the product rating and badge ids come from the favorite
     * itself.
     */
    fun mapFavoriteToImpression(
        pageType: PageType,
        favoriteProduct: FavoriteData,
        listType: ProductListType,
        isBlurred: Boolean?,
        position: Int
    ): ProductImpressionProperties =
        ProductImpressionProperties(
            pageType = pageType.value,
            productId = favoriteProduct.productId,
            sellPrice = favoriteProduct.sellPrice.toInt(),
            productListType = listType.value,
            isBlurred = isBlurred ?: false,
            position = position + 1,
            fullPrice = favoriteProduct.fullPrice.toInt(),
            isFavorite = true,
            productRating = favoriteProduct.rating,
            badges = getBadgeIdList(favoriteProduct.badges),
        )

    fun mapCartProductToImpression(
        productInCart: CartData,
        position: Int,
        favorite: Boolean,
        pageType: PageType
    ): ProductImpressionProperties =
        ProductImpressionProperties(
            pageType = pageType.value,
            productId = productInCart.productId,
            sellPrice = productInCart.sellPrice.toInt(),
            productListType = ProductListType.CART.value,
            isBlurred = false,
            position = position + 1,
            skuId = productInCart.skuId,
            fullPrice = productInCart.fullPrice.toInt(),
            isFavorite = favorite)

    /**
     * plid, rid, query and isFavourite default to null and are passed through unchanged, so
     * leaving isFavourite out reports it as null rather than false.
     */
    fun mapCardToImpression(
        pageType: PageType,
        card: ItemCardSmall,
        listType: ProductListType,
        isBlurred: Boolean?,
        position: Int,
        plid: Long? = null,
        rid: String? = null,
        query: String? = null,
        isFavourite: Boolean? = null,
    ): ProductImpressionProperties =
            ProductImpressionProperties(
                pageType = pageType.value,
                productId = card.productId,
                sellPrice = card.sellPrice.toInt(),
                productListType = listType.value,
                isBlurred = isBlurred ?: false,
                position = position + 1,
                fullPrice = card.fullPrice.toInt(),
                isFavorite = isFavourite,
                plid = plid,
                rid = rid,
                query = query,
                productRating = card.rating,
                badges = getBadgeIdList(card.badges)
            )

    fun mapLookedToImpression(
        pageType: PageType,
        card: LookedData,
        listType: ProductListType,
        isBlurred: Boolean?,
        position: Int,
        plid: Long,
        isFavourite: Boolean? = null,
    ): ProductImpressionProperties =
        ProductImpressionProperties(
            pageType = pageType.value,
            productId = card.productId,
            sellPrice = card.sellPrice.toInt(),
            productListType = listType.value,
            isBlurred = isBlurred ?: false,
            position = position + 1,
            fullPrice = card.fullPrice.toInt(),
            isFavorite = isFavourite,
            plid = plid,
        )
}
