/*
 * Centres the camera on the marker at the selected point's coordinates and moves the highlight to
 * it. Null selections and points with no matching marker are ignored.
 */
package app.map

import kotlinx.coroutines.flow.collect

internal suspend fun DeliveryMapFragment.collectSelectedPoint() {
    viewModel.selectedDeliveryPoint.collect { point ->
        val selectedPoint = point ?: return@collect

        val matchingMarker = mapManager.markers
            .firstOrNull {
                // Exact double equality means the point and marker coordinates must be identical.
                it.position.latitude == selectedPoint.latitude
                    && it.position.longitude == selectedPoint.longitude
            }
            ?: return@collect

        mapManager.moveCamera(matchingMarker.position, null, needAnimate = true)

        // Reselecting the same marker only recentres the camera.
        if (matchingMarker != mapManager.previousMarker) {
            mapManager.setMarkerIcon(marker = matchingMarker, isSelected = true)
            mapManager.previousMarker?.let {
                mapManager.setMarkerIcon(
                    marker = it,
                    isSelected = false
                )
            }
            // This remembers the highlighted marker so the next selection can reset its icon.
            mapManager.previousMarker = matchingMarker
        }
    }
}
