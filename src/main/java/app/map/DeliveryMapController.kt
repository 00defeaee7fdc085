/*
 * Wraps a GoogleMap that arrives asynchronously: init requests it from the fragment through
 * MapReadyListener. map and the three marker images are lateinit, so any camera or marker call
 * made before they are assigned throws UninitializedPropertyAccessException. showDeliveryPoints
 * replaces the delivery-point markers, positions the camera and installs a
 * DeliveryPointsCameraIdleListener bound to the current points. zoomToNearestPoints frames the
 * selected marker, and moveCamera, zoomBy, zoomIn and zoomOut adjust the camera.
 */
package app.map

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.drawable.DrawableUtils
import app.util2.CoreUtils
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

class DeliveryMapController(
    val context: Context,
    fragment: SupportMapFragment,
    val onMapReady: () -> Unit,
    val onCameraIdle: () -> Unit,
    val clusteringEnabled: Boolean,
) {
    lateinit var map: GoogleMap
    lateinit var deliveryPointImage: BitmapDescriptor
    lateinit var deliveryPointSelectedImage: BitmapDescriptor
    lateinit var currentLocationImage: BitmapDescriptor
    var previousMarker: Marker? = null
    /**
     * Anchor for zoomToNearestPoints, which does nothing while this is null.
     */
    var selectedMarker: Marker? = null
    var markers: List<Marker> = listOf()
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    val mapListener = MapLocationCallback(this)

    fun moveCamera(location: LatLng, zoom: Float?, needAnimate: Boolean) {
        // A null zoom keeps the current level, so only the target changes.
        val saveZoom = zoom ?: map.cameraPosition.zoom
        val update = CameraUpdateFactory.newLatLngZoom(location, saveZoom)
        if (needAnimate) map.animateCamera(update, null) else map.moveCamera(update)
    }

    fun createBitmapDescriptor(@DrawableRes vectorResId: Int): BitmapDescriptor {
        // An unresolvable resource id throws IllegalStateException instead of producing a null
        // icon.
        val drawable = AppCompatResources.getDrawable(context, vectorResId)
            ?: throw IllegalStateException("Wrong bitmap resourceId $vectorResId")
        return BitmapDescriptorFactory.fromBitmap(DrawableUtils.toBitmap(drawable))
    }

    /**
     * Frames the selected marker together with the marker closest to it. includeAround widens the
     * box by that distance in all four compass directions. For example, a nearest marker 400 m
     * away adds points 400 m north, east, south and west, giving a box about 800 m across centred
     * on the selection.
     */
    fun zoomToNearestPoints(includeAround: Boolean, needAnimate: Boolean) {

        val bounds = selectedMarker?.let { currentMarker ->
            val builder = LatLngBounds.builder()
            builder.include(currentMarker.position)

            val nearestMarker = markers.minByOrNull {
                SphericalUtil.computeDistanceBetween(currentMarker.position, it.position)
            }

            if (nearestMarker != null) {
                builder.include(nearestMarker.position)

                if (includeAround) {
                    val distance = SphericalUtil.computeDistanceBetween(
                        currentMarker.position,
                        nearestMarker.position
                    )

                    builder.include(
                        SphericalUtil.computeOffset(currentMarker.position, distance, 0.0)
                    )
                    builder.include(
                        SphericalUtil.computeOffset(currentMarker.position, distance, 90.0)
                    )
                    builder.include(
                        SphericalUtil.computeOffset(currentMarker.position, distance, 180.0)
                    )
                    builder.include(
                        SphericalUtil.computeOffset(currentMarker.position, distance, 270.0)
                    )
                }
            }
            return@let builder.build()
        } ?: return

        // newLatLngBounds takes padding in pixels, so the 80 dp margin is converted first.
        val padding = CoreUtils.dpToPx(context, 80)
        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        if (needAnimate) map.animateCamera(update, null) else map.moveCamera(update)
    }

    fun showDeliveryPoints(
        deliveryPoints: List<DeliveryPoint>,
        onDpClicked: (DeliveryPoint) -> Unit,
    ) {
        val googleMap = map
        // Old markers are removed before the empty check. An empty list therefore clears the map
        // but leaves the camera and idle listener as they were.
        markers.forEach { marker -> marker.remove() }
        if (deliveryPoints.isEmpty()) return
        // Null addMarker results are dropped, so markers can hold fewer entries than
        // deliveryPoints.
        markers = deliveryPoints.mapNotNull { dpoint ->
            googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(dpoint.latitude, dpoint.longitude))
                    .title("DeliveryPointMarker")
                    .icon(deliveryPointImage),
            )
        }

        if (clusteringEnabled) {
            // With clustering, the camera only moves if a marker is already selected, because
            // zoomToNearestPoints returns early otherwise.
            zoomToNearestPoints(
                includeAround = false,
                needAnimate = false,
            )
        } else {
            // The centre is the plain average of the coordinates. Zoom is 11 for more than 10
            // points, 12 for 5 to 10 points and 13 for fewer than 5; for example, 7 points give
            // 12f + 0f.
            val location = LatLng(deliveryPoints.map { it.latitude }.average(), deliveryPoints.map { it.longitude }.average())
            val zoom = when {
                deliveryPoints.size > 10 -> -1f
                deliveryPoints.size >= 5 -> 0f
                else -> +1f
            }
            moveCamera(
                location = location,
                zoom = 12f + zoom,
                needAnimate = false,
            )
        }

        // Replaces any earlier idle listener, so only the latest points and click callback are
        // served.
        googleMap.setOnCameraIdleListener(
            DeliveryPointsCameraIdleListener(
                controller = this,
                deliveryPoints = deliveryPoints,
                onDeliveryPointClicked = onDpClicked,
            )
        )
    }

    fun setMarkerIcon(marker: Marker, isSelected: Boolean) {
        val image = if (isSelected) deliveryPointSelectedImage else deliveryPointImage
        marker.setIcon(image)
    }

    /**
     * Keeps the current target and animates the zoom by zoomFactor levels.
     */
    fun zoomBy(zoomFactor: Float) {
        val oldPosition = map.cameraPosition
        moveCamera(
            location = oldPosition.target,
            zoom = oldPosition.zoom + zoomFactor,
            needAnimate = true,
        )
    }

    fun zoomIn() = zoomBy(1f)

    fun zoomOut() = zoomBy(-1f)

    init {
        fragment.getMapAsync(MapReadyListener(this))
    }
}
