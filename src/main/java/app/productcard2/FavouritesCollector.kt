/*
 * Fills the view model's favoriteProductIds on the IO dispatcher, from the cart repository's item
 * cards when the user is authorized and from the local idsDao table otherwise. It then sets
 * loadingLiveData to whether vm.productId is among those ids.
 */
package app.productcard2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import media.listener.LogUtils

object FavouritesCollector {

    suspend fun collect(vm: ProductCardViewModel) = withContext(Dispatchers.IO) {
        if (vm.isAuthorized()) {
            try {
                val cards = vm.cartRepository.getItemCards().filterNotNull()
                // Ids are only added, so entries from earlier calls stay in favoriteProductIds.
                cards.forEach { vm.favoriteProductIds.add(it.productId) }
                vm.loadingLiveData.value = vm.favoriteProductIds.contains(vm.productId)
            } catch (e: Exception) {
                vm.loadingLiveData.value = false
            }
        } else {
            try {
                val favorites = vm.database.idsDao().getAll()
                favorites.forEach { vm.favoriteProductIds.add(it.productId) }
                vm.loadingLiveData.value = vm.favoriteProductIds.contains(vm.productId)
            } catch (e: Exception) {
                // Unlike the authorized branch, a failure here leaves loadingLiveData unchanged
                // and is only logged.
                LogUtils.logError(message = "Failed to get favorites ids", error = e, target = Logger)
            }
        }
    }
}
