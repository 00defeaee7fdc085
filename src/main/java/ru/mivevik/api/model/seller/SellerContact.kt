package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nn.p_2
import nn.r_2

/**
 * Both fields are required non-null strings with no defaults.
 */
@r_2(
    generateAdapter = true
)
@Parcelize
data class SellerContact(
    @p_2(name = "type")
    val type: String,
    @p_2(name = "value")
    val value: String
) : Parcelable
