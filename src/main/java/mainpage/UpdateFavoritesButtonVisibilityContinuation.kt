package mainpage

import logging.Logger

suspend fun MainPageViewModel.updateFavoritesButtonVisibility() {
    // A failed config load is logged and counts as having no delivery config.
    val hasDeliveryConfig =
        try {
            cartRepository.loadDeliveryConfig() != null
        } catch (exception: Exception) {
            Logger.instance.e(Exception(exception))
            false
        }
    blocksState.value = initialBlocksProvider() || hasDeliveryConfig
}
