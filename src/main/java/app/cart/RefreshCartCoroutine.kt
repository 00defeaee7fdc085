/*
 * Synchronizes the cart summary, then decides whether to start checkout or warn that the cart
 * changed. Created orders are published when analyticsTracker() is true. With notifyOnChange set,
 * an unauthorized user or a to-buy count equal to the stored one launches
 * CartCheckoutStartCoroutine; otherwise a message is emitted and the new count saved. Any
 * exception is logged and swallowed.
 */
package app.cart

import media.listener.LogUtils
import logging.Logger
import uz.uzum.app.R
import kotlinx.coroutines.flow.firstOrNull
import viewmodel.launchInViewModelScope

internal class RefreshCartCoroutine(
    private val viewModel: CartViewModel,
    private val notifyOnChange: Boolean
) {
    suspend fun run() {
        try {
            viewModel.run {
                cartSummaryUseCase.synchronize()

                if (analyticsTracker()) {
                    unpaidOrdersVisibleList.emit(promoUseCase.getCreatedOrders())

                }

                // Defaults to 0 when nothing is stored yet, so a first refresh with items takes
                // the changed path.
                val previousItemsAmount = preferences.getInt("previous_cart_products_amount", 0)

                if(!notifyOnChange) {
                    return@run
                }

                if(!isAuthorized) {
                    launchInViewModelScope { CartCheckoutStartCoroutine(viewModel).run() }
                    return@run

                }

                // Null if the flow ends empty; null never equals the stored Int, so it also counts
                // as a change.
                val availableToBuyItems = itemsToBuyCount.firstOrNull()

                if (availableToBuyItems == previousItemsAmount) {
                    launchInViewModelScope { CartCheckoutStartCoroutine(viewModel).run() }
                    return@run
                }

                deliveryErrorMessage.emit(R.string.list_of_products_in_cart_is_updated)
                launchInViewModelScope { SavePreviousAmountCoroutine(viewModel).run() }
            }
        } catch (e: Exception) {
            LogUtils.error(
                "Failed to synchronize cart",
                e,
                Logger.DEFAULT_TAG
            )
        }
    }
}
