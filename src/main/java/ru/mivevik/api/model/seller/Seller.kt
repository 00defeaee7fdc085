package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nn.p_2
import nn.r_2

/**
 * Only description, registrationDate, rating, reviews, orders and sellerAccountId have defaults. A
 * JSON null still overrides them, because a default applies only when the key is absent.
 */
@r_2(
    generateAdapter = true
)
@Parcelize
data class Seller(
    @p_2(name = "id")
    val id: Long,
    @p_2(name = "title")
    val title: String,
    @p_2(name = "link")
    val link: String?,
    @p_2(name = "banner")
    val banner: String?,
    @p_2(name = "description")
    val description: String? = "",
    @p_2(name = "registrationDate")
    val registrationDate: Long? = 0,
    @p_2(name = "rating")
    val rating: Double? = 0.0,
    @p_2(name = "reviews")
    val reviews: Int? = 0,
    @p_2(name = "orders")
    val orders: Int? = 0,
    @p_2(name = "official")
    val official: Boolean?,
    @p_2(name = "contacts")
    val contacts: List<SellerContact>?,
    @p_2(name = "sellerAccountId")
    val sellerAccountId: Long? = 0,
) : Parcelable
