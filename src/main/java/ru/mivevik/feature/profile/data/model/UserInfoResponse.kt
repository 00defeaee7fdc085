/*
 * Moshi model of the user profile response. firstname, patronymic and phone must be present and
 * non-null, while lastname, sex, deliveryDto and birthDate may be null or absent.
 */
package ru.mivevik.feature.profile.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.data.models.order.DeliveryDto

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "firstname") val firstname: String,
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "patronymic") val patronymic: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "sex") val sex: String?,
    @Json(name = "deliveryDto") val deliveryDto: DeliveryDto?,
    @Json(name = "birthDate") val birthDate: Long?,
)
