/*
 * One product description entry: a title and its details text.
 */
package productdescription2

data class ProductDescriptionSpecificItem(
    val title: String,
    val details: String
)
