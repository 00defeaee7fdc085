/*
 * Maps an API Product to impression properties the same way the AnalyticsMapper functions do: a
 * null isBlurred is read as false, the position becomes one-based, and prices are cut to whole
 * numbers, so a sellPrice of 19.99 becomes 19.
 */
package com.telsatro.keanalytics.mapper

import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType

import ru.mivevik.api.model.Product

/**
 * Badge ids come from the badges argument rather than from the product, so leaving it out sends
 * null; isFavorite and the rating are read from the product.
 */
fun Product.toImpressionProperties(
    pageType: PageType,
    productListType: ProductListType,
    isBlurred: Boolean?,
    position: Int,
    plid: Long? = null,
    rid: String? = null,
    query: String? = null,
    badges: List<Int>? = null,
    categoryId: Long? = null,
    isScroll: String? = null,
    widgetName: String? = null,
): ProductImpressionProperties {
    return ProductImpressionProperties(
        pageType = pageType.value,
        productId = productId.toInt(),
        skuGroupId = skuGroupId,
        sellPrice = sellPrice.toInt(),
        productListType = productListType.value,
        isBlurred = isBlurred ?: false,
        position = position + 1,
        fullPrice = fullPrice.toInt(),
        isFavorite = isFavorite,
        plid = plid,
        rid = rid,
        query = query,
        productRating = rating,
        badges = badges,
        categoryId = categoryId,
        isScroll = isScroll,
        widgetName = widgetName
    )
}
