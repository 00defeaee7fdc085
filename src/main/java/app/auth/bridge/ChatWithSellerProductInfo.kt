/*
 * Immutable product snapshot handed to the seller chat. The image and price fields may be null,
 * and the prices are whole numbers.
 */
package app.auth.bridge

data class ChatWithSellerProductInfo(
    val title: String,

    val rating: Double,
    val ordersAmount: Int,
    val isFavorite: Boolean,
    val highImage: String?,
    val lowImage: String?,
    val sellPrice: Int?,
    val fullPrice: Int?
)
