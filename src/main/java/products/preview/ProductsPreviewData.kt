/*
 * Wraps a list of product preview items as one value.
 */
package products.preview

data class ProductsPreviewData(
    val items: List<ProductsPreviewItem>,
)
