/*
 * Loads delivery points for the view model's SKU list, selects one if it can, then publishes the
 * points deduplicated by id. Any exception instead sends true on eventChannel.
 */
package app.map

import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

suspend fun pickPointsCoroutine(viewModel: DeliveryMapViewModel, isGranted: Boolean) {
    try {
        val stateFlow = viewModel.loadedDeliveryPoints
        val loadedPoints: List<DeliveryPoint> = viewModel.repository.loadDeliveryPoints(viewModel.skuList, isGranted)
        // A single point is selected outright; otherwise a nonzero selectedDeliveryPointId is
        // looked up, so id 7 among three points selects point 7 only if it is present.
        val selectedPoint = when {
            loadedPoints.size == 1 -> loadedPoints.first()
            loadedPoints.isNotEmpty() && viewModel.selectedDeliveryPointId != 0L ->
                loadedPoints.firstOrNull { it.id == viewModel.selectedDeliveryPointId }
            else -> null
        }
        
        if (selectedPoint != null) {
            viewModel.onDeliveryPointSelected(selectedPoint)
        }
        
        val updatedPoints = loadedPoints.distinctBy { it.id }
        stateFlow.value = updatedPoints
    } catch (e: Exception) {
        viewModel.eventChannel.send(true)
    }
}
