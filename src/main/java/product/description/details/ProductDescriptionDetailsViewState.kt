/*
 * UI state holding an optional title, the details text and a nav-bar flag.
 */
package product.description.details

data class ProductDescriptionDetailsViewState(
    val title: String?,
    val details: String,
    val isNavBarHidden: Boolean,
)
