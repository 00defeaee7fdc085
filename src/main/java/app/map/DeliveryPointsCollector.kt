/*
 * Redraws the map's delivery points on every emission and passes the view model's selection
 * handler along.
 */
package app.map

import kotlinx.coroutines.flow.collect

internal suspend fun DeliveryMapFragment.collectDeliveryPoints() {
    viewModel.deliveryPoints.collect { points ->
        mapManager.showDeliveryPoints(points, viewModel::onDeliveryPointSelected)
    }
}
