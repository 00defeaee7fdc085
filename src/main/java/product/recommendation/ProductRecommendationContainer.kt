/*
 * Bundles a nullable title, an alignment value and a listing renderer into one immutable value.
 */
package product.recommendation

import app.listing.presentation.ListingRenderer
import product.alignment.WatchedOrientation

data class ProductRecommendationContainer(
    val title: String?,
    val alignment: WatchedOrientation,
    val list: ListingRenderer
)
