/*
 * Sets _blocksFlow to true when initialBlocksProvider returns true or a delivery config loads. A
 * failed load is logged and counts as no config.
 */
package mainpage

import logging.Logger

internal suspend fun MainPageViewModel.updateFavoritesButtonVisibility() {
    val hasDeliveryConfig =
        try {
            cartRepository.loadDratanexConfig() != null
        } catch (exception: Exception) {
            Logger.instance.e(Exception(exception))
            false
        }
    _blocksFlow.value = initialBlocksProvider() || hasDeliveryConfig
}
