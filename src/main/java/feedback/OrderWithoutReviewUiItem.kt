/*
 * Holds one awaiting-review item's display fields; a tap forwards id, title, purchase millis,
 * image and SKU.
 */
package feedback

data class OrderWithoutReviewUiItem(
    val id: Long,
    val title: String,
    val characteristicsText: String?,
    val boughtDate: String?,
    val boughtDateInMillis: Long,
    val imageUrl: String,
    val skuId: Int,
)
