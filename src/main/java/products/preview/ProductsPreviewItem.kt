/*
 * One preview entry: an amount, an image string and a title.
 */
package products.preview

data class ProductsPreviewItem(
    val amount: Int,
    val image: String,
    val title: String,
)
