/*
 * Reacts to each list of order items sent by the view model. A non-empty list means stock changed:
 * the cart is trimmed to what is available, the promo code and discount are applied again, and the
 * dialog offers a way back to the cart. An empty list means a general order error.
 */
package app.checkout3

import android.content.DialogInterface
import app.model2.CartData
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.feature.order.data.model.OrderItem
import uz.uzum.app.R

class ObserveOrderItemsCoroutine(private val fragment: CheckoutFragment) {

    class OrderItemsCollector(private val fragment: CheckoutFragment) :
        FlowCollector<List<OrderItem>> {
        override suspend fun emit(offlineOrderItems: List<OrderItem>) {
            fragment.promoWaitFlag = false
            fragment.hidePaymentButtonsProgress()

            val dialogFragmentDismiss = DismissDialogLambda(fragment)

            val message: Int
            val buttonText: Int?

            if (offlineOrderItems.isNotEmpty()) {
                // Only the list is new; the CartData entries are the same objects held in state,
                // so the edits below change them in place too.
                val itemsList = ArrayList(fragment.viewModel.state.items.orEmpty())

                fragment.hidePaymentButtonsProgress()
                val removeList: ArrayList<CartData> = ArrayList()

                // Items match by skuId. A cart amount of 5 with 3 available becomes 3; a null
                // availability counts as 0, so the amount becomes 0 and the entry is removed.
                for (orderItem in offlineOrderItems) {
                    for (cartData in itemsList) {
                        if (orderItem.skuId == cartData.skuId) {
                            val amountAvailable = orderItem.amountAvailable ?: 0
                            cartData.amountAvailable = amountAvailable

                            if (amountAvailable < cartData.amount) {
                                cartData.amount = orderItem.amountAvailable ?: 0
                            }

                            cartData.sellPrice = orderItem.purchasePrice

                            if (cartData.amount == 0) {
                                removeList.add(cartData)
                            }
                        }
                    }
                }
                // Removal waits until the loops finish, so the list is never changed while it is
                // being iterated.
                removeList.forEach {
                    itemsList.remove(it)
                }
                fragment.viewModel.updateState { it.copy(items = itemsList) }

                fragment.applyPromocode()
                fragment.applyPromoDelta(fragment.promoChecker.discount)

                // If trimming leaves the cart empty, the no-goods-left message is shown instead of
                // count-changed.
                message = if (itemsList.isNotEmpty()) {
                    R.string.checkout_goods_count_changed_error
                } else {
                    R.string.checkout_no_goods_left_error
                }

                fragment.checkoutAnalytics.logger.logCheckoutEvent(EventTypes.SKU_AVAILABILITY_CHANGED)

                buttonText = R.string.alert_dialog_back_to_cart
            } else {
                message = R.string.checkout_order_error
                buttonText = R.string.alert_dialog_standard_positive
            }

            // The builder is always set up, but the dialog is created and shown only while the
            // activity is not destroyed.
            val isAlive: Boolean =
                fragment.requireActivity().isDestroyed.not()

            zf.b_2(fragment.requireContext()).apply {
                setMessage(message)
                setCancelable(true)
                if (buttonText != null) {
                    setPositiveButton(buttonText) { dialog, _ -> dialogFragmentDismiss(dialog) }
                }
            }.run { if (isAlive) create().show() }
        }
    }

    suspend operator fun invoke() {
        fragment.viewModel.orderItems.collect(OrderItemsCollector(fragment))
    }
}
