package product.card2

data class ProductCardState(
  val productId : Int,
  val title : String,
  val sellPrice : Int,
  val fullPrice : Int,
  val isAdult : Boolean,
  val isFavorite : Boolean,
  val highImage : String?,
  val lowImage : String?,
  val badges : List<ProductCardBadge>,
  val addToCartState: AddToCartState = AddToCartState.INITIAL
) {
  // The list key of a card: its product id.
  val ap_product_card_id: Int get() = productId
}
