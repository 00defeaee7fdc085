package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nn.p_2
import nn.r_2
import ru.mivevik.api.model.ProductPhoto

@r_2(
    generateAdapter = true
)
/**
 * All six properties are required and non-null. Unlike Seller, none has a default.
 */
@Parcelize
data class SellerReply(
    @p_2(name = "id")
    val id: Int,
    @p_2(name = "date")
    val date: Long,
    @p_2(name = "edited")
    val edited: Boolean,
    @p_2(name = "content")
    val content: String,
    @p_2(name = "shop")
    val shop: String,
    @p_2(name = "photos")
    val photos: List<ProductPhoto>
) : Parcelable
