/*
 * Starts fused location updates once location access is reported and delivers them to the map
 * listener on the main looper.
 */
package app.map

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.flow.collect

internal suspend fun DeliveryMapFragment.collectLocationUpdates() {
    viewModel.isLocationProvided.collect { isProvided ->
        if (!isProvided) {
            return@collect
        }
        // This is set on every true emission, even when updates are already running.
        locationRequested = true

        // Location updates are requested only once
        if (locationUpdatesActive) {
            return@collect
        }

        val request = LocationRequest()
        mapManager.fusedLocationClient.requestLocationUpdates(
            request,
            mapManager.mapListener,
            Looper.getMainLooper()
        )
        // Without this flag, each later true emission would register the listener again.
        locationUpdatesActive = true
    }
}
