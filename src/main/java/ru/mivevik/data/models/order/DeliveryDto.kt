package ru.mivevik.data.models.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

/**
 * Delivery part of an order: the courier address with its details, or the pickup point, in the city given by id.
 * Readers that ask for cityId or regionId get city, deliveryPointId gives pickupPointsId and intercom gives
 * intercomPassCode; workingHoursText gives the pickup point's workingHours ("09:00-21:00").
 */
@Parcelize
data class DeliveryDto(
    @Json(name = "cityCode")                  val cityCode: Int? = null,
    @Json(name = "address")                   val address: String? = null,
    @Json(name = "apartment")                 val apartment: String? = null,
    @Json(name = "entrance")                  val entrance: String? = null,
    @Json(name = "floor")                     val floor: String? = null,
    @Json(name = "intercomPassCode")          val intercomPassCode: String? = null,
    @Json(name = "city")                      val city: Int? = null,
    @Json(name = "courierDate")               val courierDate: Long? = null,
    @Json(name = "comment")                   val comment: String? = null,
    @Json(name = "pickupPointsId")            val pickupPointsId: Long? = null,
    @Json(name = "deliveryType")              val deliveryType: String? = null,
    @Json(name = "today")                     val today: Boolean? = null,
    @Json(name = "courierDeliveryOptionName") val courierDeliveryOptionName: String? = null,
    @Json(name = "deliveryPrice")             val deliveryPrice: Double? = null,
    @Json(name = "curierDeliveryOptionId")    val curierDeliveryOptionId: String? = null,
    @Json(name = "latitude")                  val latitude: Double? = null,
    @Json(name = "longitude")                 val longitude: Double? = null,
    @Json(name = "workingHours")              val workingHours: String? = null,
) : Parcelable {
    val cityId: Int? get() = city
    val regionId: Int? get() = city
    val deliveryPointId: Long? get() = pickupPointsId
    val intercom: String? get() = intercomPassCode
    val workingHoursText: String? get() = workingHours
}
