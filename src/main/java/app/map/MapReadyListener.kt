package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import uz.uzum.app.R

/**
 * The map has loaded: the controller keeps it, makes the marker images, and only then tells the
 * fragment, which starts drawing the points.
 */
class MapReadyListener(private val controller: DeliveryMapController) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        controller.map = googleMap
        controller.deliveryPointImage = controller.createBitmapDescriptor(R.drawable.ic_pin)
        controller.deliveryPointSelectedImage = controller.createBitmapDescriptor(R.drawable.ic_moving_pin)
        controller.currentLocationImage = controller.createBitmapDescriptor(R.drawable.ic_geo_location_fill)
        controller.onMapReady()
    }
}
