/*
 * Holds a product summary with prices as Double. Unlike CartItem it is not Parcelable, and its
 * toString lists all ten constructor fields in declaration order.
 */
package app.cart.model

data class CartSeenItem(
	val productId: Int,
	val title: String,
	val sellPrice: Double,
	val fullPrice: Double,
	val image: String,
	val favorite: Boolean,
	val rating: Double,
	val feedbackQuantity: Int,
	val orders: Int,
	val installmentPerMonth: Int,
) {
	override fun toString(): String {
		return "CartNewSeenItem(productId=$productId, title=$title, sellPrice=$sellPrice, fullPrice=$fullPrice, " +
			"image=$image, favorite=$favorite, rating=$rating, feedbackQuantity=$feedbackQuantity, " +
			"orders=$orders, installmentPerMonth=$installmentPerMonth)"
	}
}
