/*
 * Immutable holder for a product's title, rating, orders quantity and feedback quantity.
 */
package app.graphql.adapters

public data class ProductShortInfoQlModel(
  public val product: Product
) {
  public data class Product(
    public val title: String,
    public val rating: Double,
    public val ordersQuantity: Int,
    public val feedbackQuantity: Int
  )
}
