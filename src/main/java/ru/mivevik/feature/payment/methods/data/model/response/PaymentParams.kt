/*
 * Groups optional payment parameters, each of which may be null or absent in JSON. As a data
 * class, it compares by value.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import paymentstatus.CartCharacteristic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentParams(
    @Json(name = "availableBalance")
    val availableBalance: Int?,
    @Json(name = "userStatus")
    val userStatus: CartCharacteristic?,
    @Json(name = "periodOptions")
    val periodOptions: List<PeriodOption>?,
)
