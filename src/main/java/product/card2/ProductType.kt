/*
 * Product kinds; only PRODUCT is defined, with its string value.
 */
package product.card2

enum class ProductType(val value: String) {
  Product("PRODUCT");
}
