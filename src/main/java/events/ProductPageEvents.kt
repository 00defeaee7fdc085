package events

import product.detail.ProductData

/** The product page was opened for [productId]. */
data class ProductPageEvent(val productId: Int)

/** The product page's data came in; [skuId] is the sku the page was opened with. */
data class ProductDataLoadedEvent(val productId: Int, val skuId: Int?, val data: ProductData)

fun EventTarget.trackProductOpened(event: ProductPageEvent) = sendWithSetup {
    setName("product_page_opened")
    addInt("product_id", event.productId)
}

fun EventTarget.trackProductLoaded(event: ProductDataLoadedEvent) = sendWithSetup {
    setName("product_page_loaded")
    addInt("product_id", event.productId)
    addInt("sku_id", event.skuId)
}
