/*
 * Product list kinds, each with a numeric id and a string value.
 */
package product.card2

enum class ProductListType2(
  val id: Int,
  val value: String
) {
  Recommendations(id = 2, value = "RECS") /* Рекомендации */,
  Viewed(id = 1, value = "VIEWED_PRODUCTS") /* Смотрели */
}
