/*
 * Carries only a product's title, with no id or other fields.
 */
package product.model

data class Product(
    val title: String
)
