/*
 * Starts a city update coroutine in the view model's scope unless the checkout result is already
 * CitiesState.Done.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UpdateCitiesFunction(private val viewModel: CheckoutViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.checkoutResult.value !is CitiesState.Done) {
            viewModel.viewModelScope.launch {
                UpdateCitiesCoroutine(viewModel).invoke()
            }
        }
    }
}
