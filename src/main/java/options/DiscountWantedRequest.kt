package options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the "I want a discount" request sent from the product card.
 */
@JsonClass(generateAdapter = false)
data class DiscountWantedRequest(
    @Json(name = "productId") val productId: Int,
)
