/*
 * Returns the first value from the injected location flow. This is null if that value is null or
 * if the flow ends without emitting.
 */
package location.domain

import kotlinx.coroutines.flow.firstOrNull
import location.model.LatLng

internal class GetCurrentLocationImpl(
    private val locationSource: LocationFlowFactory
) : GetCurrentLocation {
    override suspend fun locate(): LatLng? {
        return locationSource.invoke().firstOrNull()
    }
}
