/*
 * Holds a user's profile data (name parts, email, phone, sex, delivery details and birth date),
 * which can be read from JSON and passed between Android components as a Parcelable.
 */
package ru.mivevik.data.models.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a payload can be built from any subset of keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserInfoResponsePayload(
    @Json(name = "email")        val email: String?,
    @Json(name = "firstname")    val firstname: String?,
    @Json(name = "lastname")     val lastname: String?,
    @Json(name = "patronymic")   val patronymic: String?,
    @Json(name = "phone")        val phone: String?,
    @Json(name = "sex")          val sex: String?,
    @Json(name = "deliveryDto")  val deliveryDto: DeliveryDto?,
    @Json(name = "birthDate")    val birthDate: Long?,
) : Parcelable
