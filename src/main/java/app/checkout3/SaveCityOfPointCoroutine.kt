/*
 * Emits the given city into the view model's chosenPointCity; run may suspend until the emission
 * is accepted.
 */
package app.checkout3

import kotlinx.coroutines.CoroutineScope
import model.city.City as City2

internal class SaveCityOfPointCoroutine(
    private val viewModel: CheckoutViewModel,
    private val chosenPoint: City2,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.chosenPointCity.emit(chosenPoint)
    }
}
