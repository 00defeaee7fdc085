package app.map

import com.google.android.gms.maps.GoogleMap
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

/**
 * Once the camera settles over the points last drawn, a tap on a marker selects the delivery point
 * at that marker's position (matched by exact coordinates); a tap on any other marker, such as the
 * user's location, is left to the map.
 */
class DeliveryPointsCameraIdleListener(
    private val controller: DeliveryMapController,
    private val deliveryPoints: List<DeliveryPoint>,
    private val onDeliveryPointClicked: (DeliveryPoint) -> Unit,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        controller.map.setOnMarkerClickListener { marker ->
            val point = deliveryPoints.firstOrNull {
                it.latitude == marker.position.latitude && it.longitude == marker.position.longitude
            }
            point?.let(onDeliveryPointClicked)
            point != null
        }
    }
}
