package location.domain

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import location.model.LatLng
import kotlin.coroutines.resume

@SuppressLint("MissingPermission")
internal class CurrentLocationSourceImpl(
    private val context: Context
) : CurrentLocationSource {

    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)

    override suspend fun requestLocation(): LatLng? {
        // Either fine or coarse permission is enough. With neither, it resumes with null at once
        // and the client is never called.
        return suspendCancellableCoroutine { continuation ->
            val hasPermission = j3.a_2
                .a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    j3.a_2
                        .a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            // Last-location read on the fused location client; the result arrives through the task listeners.
            // The two other listeners resume with null, so callers never see an exception. Only
            // the listener given the Location yields coordinates, and a null Location still gives
            // null.
            fusedClient.lastLocation
                .addOnCanceledListener { continuation.resume(null) }
                .addOnFailureListener { continuation.resume(null) }
                .addOnSuccessListener { location: Location? ->
                    continuation.resume(
                        location?.let { LatLng(it.latitude, it.longitude) }
                    )
                }
        }
    }
}
