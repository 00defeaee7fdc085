// Stand-in for the Yandex MapKit SDK (not served here): the last known location, taken from the system's
// location manager (in Robolectric, what a run or test sets there).
package com.yandex.mapkit.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.yandex.mapkit.geometry.Point

class Location(val position: Point)

object LocationManagerUtils {
    var context: Context? = null

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getLastKnownLocation(): Location? {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val last = manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: return null
        return Location(Point(last.latitude, last.longitude))
    }
}
