/*
 * Events a ProductPriceViewModel accepts; UpdateData carries new price data and its placeholder
 * flag.
 */
package productprice

import product.price.ReviewsEvent

internal sealed interface PriceUpdate {

    data class UpdateData(
        val data: ReviewsEvent?,
        val isPlaceholder: Boolean,
    ) : PriceUpdate
}
