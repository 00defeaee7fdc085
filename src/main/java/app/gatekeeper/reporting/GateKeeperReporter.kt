package app.gatekeeper.reporting

/**
 * Opens a product's video (the product header's video button): the product, its SKU and the video.
 */
interface GateKeeperReporter {
    fun report(productId: Int, skuId: Int?, videoId: String)
}
