/*
 * Values the description screen renders: the text, a details flag and a loading flag.
 */
package app.productdescription

data class ProductDescriptionViewState(
    val description: String,
    val hasDetails: Boolean,
    val isLoading: Boolean,
)
