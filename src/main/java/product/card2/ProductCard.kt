package product.card2

data class ProductCard(
  val id : Int,
  val title : String,
  val sellPrice : Int,
  val fullPrice : Int,
  val isAdult : Boolean,
  val isFavorite : Boolean,
  val highImage : String?,
  val lowImage : String?,
  val badges : List<ProductCardBadge>,
  val addToCartState: AddToCartState = AddToCartState.INITIAL
)
