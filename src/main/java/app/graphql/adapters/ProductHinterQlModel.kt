/*
 * Immutable data holders: a product with a title and a list of photos, where each photo's link
 * carries one string, high.
 */
package app.graphql.adapters

public data class ProductHinterQlModel(
  public val product: Product
) {
  public data class Product(
    public val title: String,
    public val productPhotos: List<ProductPhoto>
  )

  public data class ProductPhoto(
    public val link: Link
  )

  public data class Link(
    public val high: String
  )
}
