// Play services location's fused location client (served) under its obfuscated name: e = requestLocationUpdates,
// d = removeLocationUpdates.
package te

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class d_2(context: Context) {
    private val client = LocationServices.getFusedLocationProviderClient(context)

    fun e(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        client.requestLocationUpdates(request, callback, looper)
    }

    fun d(callback: LocationCallback) {
        client.removeLocationUpdates(callback)
    }
}
