/*
 * Contract for opening a product page by id from a context, with optional preloaded details and
 * flags for replacing and for a streamers source.
 */
package app.auth.bridge

import android.content.Context

interface ProductNavigator {

    fun openProduct(context: Context, id: Int, productInfo: ProductMinimalData? = null, isReplace: Boolean = false, fromStreamers: Boolean = false)

    /**
     * Preloaded product fields. The image, title and both prices are required; the rest default to
     * false, null or an empty list.
     */
    data class ProductMinimalData(
        val imageUrl: String,
        val title: String,
        val sellPrice: Double,
        val fullPrice: Double,
        val isFavorite: Boolean = false,
        val skuId: Int? = null,
        val skuGroupId: Int? = null,
        val characteristicIds: List<Int> = emptyList()
    )
}
