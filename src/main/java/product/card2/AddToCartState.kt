/*
 * The stages a product card's add-to-cart control can be in.
 */
package product.card2

enum class AddToCartState {
  INITIAL,
  LOADING,
  ADDED,
  OUT_OF_STOCK
}
