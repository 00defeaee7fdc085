/*
 * Computes the discount breakdown for a list of cart items once, when the view model is created,
 * and exposes it as Compose view state. The init block splits the items by their checked flag and
 * passes both groups to the combiner inside a coroutine. It then writes the result and a loading
 * flag into two snapshot states, and content() reads both states on each recomposition. Loading
 * starts true and turns false on success and on failure, and after a failure the calculation stays
 * null.
 */
package app.cart.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.cart.model.CalculatedCart
import app.cart.model.CartItem
import app.coroutines.AsyncCombiner
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CartNewDiscountsViewModel(
    dependencies: CompositionViewModel.Dependencies,
    private val cartItems: List<CartItem>,
    private val calculator: AsyncCombiner
) : CompositionViewModel<CartNewDiscountsViewState, CartNewAction>(dependencies) {
    private val calculationState = mutableStateOf<CalculatedCart?>(null)
    private val isLoadingState = mutableStateOf(false)

    init {
        isLoadingState.value = true
        scope.launch {
            // Cancellation is rethrown, any other exception becomes a failure
            val result = try {
                // Each group keeps the original item order, and a cart with no checked items sends
                // an empty first list.
                val checked = cartItems.filter { it.checked }
                val unchecked = cartItems.filter { !it.checked }
                // Both groups are copied into fresh ArrayLists. If the combiner returns something
                // other than CalculatedCart, the cast throws ClassCastException, which the generic
                // catch below turns into a failure.
                Result.success(calculator.combine(ArrayList(checked), ArrayList(unchecked)) as CalculatedCart)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result.onSuccess {
                isLoadingState.value = false
                calculationState.value = it
            }.onFailure {
                isLoadingState.value = false
            }
        }
    }

    @Composable
    override fun content(): CartNewDiscountsViewState {
        return CartNewDiscountsViewState(
            isLoadingState.value,
            calculationState.value
        )
    }

}
