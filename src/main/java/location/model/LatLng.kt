package location.model

/** A point on the map: the user's location as the location sources report it. */
data class LatLng(
    val latitude: Double,
    val longitude: Double,
)
