package price

/**
 * Holds one product whose minimum full and sell prices are Ints.
 */
data class ProductPriceQlModel(
	val product: Product
) {
	data class Product(
		val minFullPrice: Int,
		val minSellPrice: Int
	)
}
