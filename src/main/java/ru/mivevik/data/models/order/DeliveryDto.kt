package ru.mivevik.data.models.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2

/**
 * Delivery part of an order: the courier address with its details, or the pickup point, in the city given by id.
 * Readers that ask for cityId or regionId get city, deliveryPointId gives pickupPointsId and intercom gives
 * intercomPassCode; workingHoursText gives the pickup point's workingHours ("09:00-21:00").
 */
@Parcelize
data class DeliveryDto(
    @p_2(name = "cityCode")                  val cityCode: Int? = null,
    @p_2(name = "address")                   val address: String? = null,
    @p_2(name = "apartment")                 val apartment: String? = null,
    @p_2(name = "entrance")                  val entrance: String? = null,
    @p_2(name = "floor")                     val floor: String? = null,
    @p_2(name = "intercomPassCode")          val intercomPassCode: String? = null,
    @p_2(name = "city")                      val city: Int? = null,
    @p_2(name = "courierDate")               val courierDate: Long? = null,
    @p_2(name = "comment")                   val comment: String? = null,
    @p_2(name = "pickupPointsId")            val pickupPointsId: Long? = null,
    @p_2(name = "deliveryType")              val deliveryType: String? = null,
    @p_2(name = "today")                     val today: Boolean? = null,
    @p_2(name = "courierDeliveryOptionName") val courierDeliveryOptionName: String? = null,
    @p_2(name = "deliveryPrice")             val deliveryPrice: Double? = null,
    @p_2(name = "curierDeliveryOptionId")    val curierDeliveryOptionId: String? = null,
    @p_2(name = "latitude")                  val latitude: Double? = null,
    @p_2(name = "longitude")                 val longitude: Double? = null,
    @p_2(name = "workingHours")              val workingHours: String? = null,
) : Parcelable {
    val cityId: Int? get() = city
    val regionId: Int? get() = city
    val deliveryPointId: Long? get() = pickupPointsId
    val intercom: String? get() = intercomPassCode
    val workingHoursText: String? get() = workingHours
}
