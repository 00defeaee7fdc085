package app.productcard2

/**
 * Pushes the viewed products from the session repository into actionRequests.
 */
private suspend fun ProductCardViewModel.setupViewedProducts() {
    actionRequests.emit(sessionRepository.getViewedProducts())
}
