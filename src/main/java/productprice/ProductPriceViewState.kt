/*
 * Formatted price values the product price section renders, plus a loading flag.
 */
package productprice

internal data class ProductPriceViewState(
    val isLoading: Boolean,
    val sellPrice: String,
    val fullPrice: String,
    val discountPercent: Int,
)
