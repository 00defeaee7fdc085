/*
 * Display values for the shop widget, with missing data already replaced by defaults in the view
 * model.
 */
package productshop.ui

data class ProductShopViewState(
    val id: Int,
    val avatar: String?,
    val name: String,
    val rating: Double,
    val reviewsAmount: Int
)
