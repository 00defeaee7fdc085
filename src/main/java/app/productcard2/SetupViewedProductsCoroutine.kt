package app.productcard2

/**
 * Pushes the viewed products from the viewed-products reader into actionRequests.
 */
internal suspend fun ProductCardViewModel.setupViewedProducts() {
    actionRequests.emit(viewedProductsReader.getViewedProducts())
}
