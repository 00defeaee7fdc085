/*
 * Each location update becomes one marker on the controller's map. The callback picks a fix from
 * the result and skips it when the map is missing or either coordinate is zero. Otherwise it swaps
 * the previous selected marker for a new one at the fix, using the current-location icon, and then
 * calls the controller's camera-idle handler.
 */
package app.map

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import hq.v_2

class MapLocationCallback(private val state: DeliveryMapController) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location = v_2.m1(locationResult.locations) as Location?
        when {
            // Fixes with a zero latitude or longitude are ignored
            state.map == null || location == null || (location.latitude == 0.0 || location.longitude == 0.0) -> return
            else -> {
                // The old marker is removed first so that repeated updates do not leave stale
                // markers behind.
                state.selectedMarker?.remove()
                state.selectedMarker = (state.map ?: throw UninitializedPropertyAccessException("lateinit property map has not been initialized")).addMarker(
                    MarkerOptions()
                        .position(LatLng(location.latitude, location.longitude))
                        .icon(state.currentLocationImage ?: throw UninitializedPropertyAccessException("lateinit property currentLocationImage has not been initialized"))
                )
                state.onCameraIdle()
            }
        }
    }
}
