/*
 * Records the geo permission result in the navigator's permission state, then reports it as a
 * permission event for the delivery points map. Any exception is logged rather than thrown.
 */
package app.map

import permission.PermissionGroup
import logging.Logger
import permission.analytics.PermissionEventTracker.WidgetSpace

suspend fun geoPermissionCoroutine(viewModel: DeliveryMapViewModel, isGranted: Boolean) {
    try {
        viewModel.navigator.setState(PermissionGroup.Geo, isGranted)
        viewModel.resourceProvider.trackPermissionEvent(
            WidgetSpace.DeliveryPointsMap,
            PermissionGroup.Geo,
            isGranted
        )
    } catch (e: Exception) {
        Logger.instance.e(Exception(e))
    }
}
