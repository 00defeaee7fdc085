/*
 * Fetches similar products for vm.productId, using the session id and a value from
 * ProductCardViewModel.parseSimilarity. It keeps at most pageLimit non-null items, stores them in
 * similarItems and passes them to discountRequests. Errors other than cancellation are only logged
 * at debug level.
 */
package app.productcard2

import kotlinx.coroutines.CancellationException
import logging.Logger

object SimilarProductsLoader {

    suspend fun load(vm: ProductCardViewModel) {
        // Cancellation is rethrown so the coroutine can stop instead of reporting a failure
        val result = try {
            Result.success(
                vm.actionRepository.getSimilarProducts(
                    vm.sessionTracker.sessionId(),
                    vm.productId,
                    ProductCardViewModel.parseSimilarity(vm)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        result.onSuccess { response ->
            response
                ?.filterNotNull()
                ?.take(vm.pageLimit)
                ?.takeIf { it.isNotEmpty() }
                ?.also {
                    vm.similarItems = it
                    vm.discountRequests.update(it)
                }
        }.onFailure { error ->
            Logger.debug("Error when handling similar products", error)
        }
    }
}
