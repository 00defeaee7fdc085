/*
 * Draws the zoom and current-location controls inside the app theme, with the zoom buttons bound
 * directly to the map manager. The location button asks for location access when none is provided.
 * When access is provided and a route is loading, it centres on the selected marker, or zooms to
 * nearby points if clustering is on. In picking mode every location tap is also logged.
 */
package app.map

import analytics.DeliveryAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.delivery.picker.mapControls
import events.sendWithSetup
import theme.AppTheme

@Composable
fun MapScreen(
    fragment: DeliveryMapFragment
) {
    AppTheme {
        // Both flows read as false until they first emit.
        val isLocationProvided = fragment.viewModel.isLocationProvided.collectAsState(false)
        val isRouteLoading = fragment.viewModel.routeLoading.collectAsState(false)

        // The current-location highlight follows routeLoading, not location access.
        mapControls(
            modifier = Modifier
                .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
            isCurrentLocationSelected = isRouteLoading.value,
            onZoomInClick = fragment.mapManager::zoomIn,
            onZoomOutClick = fragment.mapManager::zoomOut,
            onCurrentLocationClick = {
                if (!isLocationProvided.value) {
                    fragment.requestLocationAccess()
                } else if (isLocationProvided.value && isRouteLoading.value) {
                    val mapManager = fragment.mapManager
                    // With no selected marker, the tap leaves the map unchanged.
                    mapManager.selectedMarker?.let {
                        if (mapManager.clusteringEnabled) {
                            mapManager.zoomToNearestPoints(includeAround = true, needAnimate = true)
                        } else {
                            mapManager.moveCamera(it.position, null, needAnimate = true)
                        }
                    }
                }
                if (fragment.viewModel.withDeliveryPointPicking) {
                    fragment.viewModel.mapInteractor.analytics.sendWithSetup(DeliveryAnalytics.MapControlTap)
                }
            }
        )
    }
}
