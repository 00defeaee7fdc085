package analytics

import analytics5.AnalyticsEvent

/**
 * The delivery-point map's analytics events, each sent with the map as its widget space.
 */
sealed class DeliveryAnalytics(private val eventName: String) : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(eventName)
        builder.putString("widget_space_name", "DELIVERY_POINTS_MAP")
    }

    /** The user allowed location access from the map. */
    object LocationGranted : DeliveryAnalytics("LOCATION_GRANTED")

    /** A delivery point was picked on the map or from the list. */
    object DeliveryPointSelected : DeliveryAnalytics("DELIVERY_POINT_SELECTED")

    /** The my-location control was tapped. */
    object MapControlTap : DeliveryAnalytics("MAP_CONTROL_TAP")

    /** The list of delivery points was opened. */
    object SheetOpened : DeliveryAnalytics("DELIVERY_POINTS_LIST_OPENED")

    /** The selected delivery point was confirmed. */
    object PointConfirmed : DeliveryAnalytics("DELIVERY_POINT_CONFIRMED")
}
