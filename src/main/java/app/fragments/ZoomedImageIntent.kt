/*
 * Builds an explicit Intent for ZoomedImageActivity carrying an image list, a start position and
 * the product, sku and review ids.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import com.caltetix.android.activities.ZoomedImageActivity
import app.navigation4.e_2

data class ZoomedImageIntent(
    val images: List<String>,
    val position: Int,
    val pageType: String,
    val sourceType: String,
    val productId: Int?,
    val skuId: Int?,
    val reviewId: Int?
) : e_2<Context> {
    override fun h(context: Context): Any =
        Intent(context, ZoomedImageActivity::class.java).apply {
            // Converted to Array<String> so it travels as a String array extra.
            putExtra("images", images.toTypedArray())
            putExtra("position", position)
            putExtra("pageType", pageType)
            putExtra("sourceType", sourceType)
            // productId, skuId and reviewId are nullable and may be stored as null.
            putExtra("productId", productId)
            putExtra("skuId", skuId)
            putExtra("reviewId", reviewId)
        }
}
