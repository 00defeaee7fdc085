/*
 * A product card label that stores its colours as strings.
 */
package product.card2

data class ProductCardBadge(
  val text: String,
  val id: Int,
  val textColor: String,
  val backgroundColor: String
)
