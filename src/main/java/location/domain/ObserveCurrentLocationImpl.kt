/*
 * Turns fused location updates into a cold flow of coordinates. Each collection first checks
 * permissions and whether location is enabled. If either check fails, the flow emits one null and
 * stays open until it is cancelled. Otherwise it registers a callback that emits each fix, and it
 * passes that same callback to the client's d method when collection ends.
 */
package location.domain

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import location.model.LatLng

/**
 * [invoke] observes the location of the user.
 * Requires ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions.
 * Emitting null result means that a permission is missing
 * or the location service is disabled.
 */
@SuppressLint("MissingPermission")
internal class ObserveCurrentLocationImpl(
    private val context: Context
) : LocationFlowFactory {

    private val fusedClient = te.d_2(context)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    override fun invoke(): Flow<LatLng?> {
        return callbackFlow {
            // Here both permissions must be granted, unlike the either-one check in
            // CurrentLocationSourceImpl.
            val hasPermission = j3.a_2
                .a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    j3.a_2
                        .a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            // Below API 28 the service counts as enabled when the network or gps provider is
            val isLocationEnabled = if (hasPermission) {
                // A missing LocationManager counts as location being disabled.
                locationManager?.let { manager ->
                    if (Build.VERSION.SDK_INT >= 28) {
                        p3.a_2.a_3.c(manager)
                    } else {
                        manager.isProviderEnabled("network") || manager.isProviderEnabled("gps")
                    }
                } ?: false
            } else {
                false
            }

            if (!hasPermission || !isLocationEnabled) {
                trySend(null)
                // callbackFlow throws IllegalStateException if its block returns while the channel
                // is still open. awaitClose prevents this and keeps the lone null as the only
                // value.
                awaitClose()
                return@callbackFlow
            }

            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // A result with no last location emits nothing, and the flow waits for the
                    // next result.
                    val latitude = locationResult.lastLocation?.latitude ?: return
                    val longitude = locationResult.lastLocation?.longitude ?: return
                    trySend(
                        LatLng(
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                }
            }
            val request = LocationRequest.create()
            fusedClient.e(request, callback, Looper.getMainLooper())
            // This runs when the collector cancels, for example right after it takes a single
            // value. The callback handed to e is the same one handed to d.
            awaitClose {
                fusedClient.d(callback)
            }
        }
    }
}
