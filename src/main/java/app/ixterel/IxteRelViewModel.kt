/*
 * Adds one unit of a chosen SKU to the cart on the IO dispatcher and reports the outcome as
 * one-shot UI events. addToCart first reads how many of that SKU the local cart already holds. If
 * that count reaches the SKU's available amount, it emits MaxAmountEvent and adds nothing.
 * Otherwise it adds the item and emits AddedToCartEvent. Any failure other than cancellation is
 * logged together with the product and SKU, and becomes ErrorEvent.
 */
package app.ixterel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart5.LocalCartGateway
import app.cart7.AddItemToCart
import quick.cart.CartActionHandler
import logging.Logger
import app.mapping.toSkuFromCard
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.mivevik.domain.product.ProductCardPayloadData
import ru.mivevik.domain.product.ProductSku

class IxteRelViewModel(
    private val cartRepository: AddItemToCart,
    val analytics: CartActionHandler,
    private val stockRepository: LocalCartGateway,
) : ViewModel() {

    /**
     * replay = 0 delivers each event only to collectors present when it is emitted.
     * DROP_OLDEST means emit never suspends.
     */
    private val events = MutableSharedFlow<CartUiEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventFlow = events.asSharedFlow()

    fun addToCart(sku: ProductSku, productData: ProductCardPayloadData, source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val amount = stockRepository.getItemAmount(sku.id)
                // Example: with 3 already in the cart and availableAmount 3, the check 3 >= 3
                // holds, so nothing is added.
                if (amount >= sku.availableAmount) {
                    events.emit(CartUiEvent.MaxAmountEvent)
                    return@launch
                }
                cartRepository.addItem(
                    item = productData.toSkuFromCard(sku.id, 1),
                    source = source
                )
                events.emit(CartUiEvent.AddedToCartEvent)
            } catch (e: CancellationException) {
                // Rethrowing keeps a cancelled viewModelScope from being reported as an
                // ErrorEvent.
                throw e
            } catch (e: Exception) {
                Logger.e(Exception("Failed to add product: $productData with sku: $sku", e))
                events.emit(CartUiEvent.ErrorEvent)
            }
        }
    }

    sealed class CartUiEvent {
        object ErrorEvent: CartUiEvent()

        object MaxAmountEvent: CartUiEvent()

        object AddedToCartEvent: CartUiEvent()
    }

}
