/*
 * Handles a fragment result that carries a chosen delivery point id. It looks the id up among the
 * view model's loaded points and marks that point selected, with selection in progress. A missing
 * id or an unknown point leaves the state unchanged.
 */
package app.map

import android.os.Bundle

import app.util2.getLongOrNull

class ChosenPointResultListener(private val fragment: DeliveryMapFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val pointId = bundle.getLongOrNull("arg_chosen_delivery_point")
        if (pointId != null) {
            val id = pointId.toLong()
            val viewModel = fragment.viewModel
            val point = viewModel.loadedDeliveryPoints.value.firstOrNull { it.id == id }
            if (point != null) {
                viewModel.selectedDeliveryPointState.value = point
                viewModel.selectionInProgressState.value = true
            }
        }
    }
}
