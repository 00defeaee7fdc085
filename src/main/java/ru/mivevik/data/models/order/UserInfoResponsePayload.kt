package ru.mivevik.data.models.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

@Parcelize
@r_2(generateAdapter = true)
data class UserInfoResponsePayload(
    @p_2(name = "email")        val email: String?,
    @p_2(name = "firstname")    val firstname: String?,
    @p_2(name = "lastname")     val lastname: String?,
    @p_2(name = "patronymic")   val patronymic: String?,
    @p_2(name = "phone")        val phone: String?,
    @p_2(name = "sex")          val sex: String?,
    @p_2(name = "deliveryDto")  val deliveryDto: DeliveryDto?,
    @p_2(name = "birthDate")    val birthDate: Long?,
) : Parcelable
