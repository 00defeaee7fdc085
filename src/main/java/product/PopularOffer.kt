/*
 * Moshi maps the JSON fields by the names given in @Json, so renaming a Kotlin property leaves the
 * wire format unchanged.
 */
package product

import com.squareup.moshi.Json
import ru.mivevik.api.model.Badge

/**
 * An offer of popular products as the back end sends it: its title and products.
 */
data class PopularOffer(
    @Json(name = "title") val title: String?,
    @Json(name = "products") val products: List<Product>,
) {
    /**
     * Only title, photoUrl and badges are nullable. Prices, rating and the three counters are
     * declared as plain non-null numbers.
     */
    data class Product(
        @Json(name = "productId") val productId: Long,
        @Json(name = "title") val title: String?,
        @Json(name = "sellPrice") val sellPrice: Double,
        @Json(name = "fullPrice") val fullPrice: Double,
        @Json(name = "photoUrl") val photoUrl: String?,
        @Json(name = "rating") val rating: Double,
        @Json(name = "availableAmount") val availableAmount: Int,
        @Json(name = "ordersQuantity") val ordersQuantity: Int,
        @Json(name = "reviewsQuantity") val reviewsQuantity: Int,
        @Json(name = "badges") val badges: List<Badge>?,
    )
}
