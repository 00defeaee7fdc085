/*
 * Builds an explicit Intent for LeaveFeedbackActivity carrying a review's rating, text, product,
 * order and photo data as extras.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import app.account.section.AccountSection
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity
import app.navigation4.e_2

data class LeaveFeedbackIntent(
    val rating: Double,
    val productId: Int,
    val skuId: Int,
    val feedbackId: Int?,
    val orderItemId: Long?,
    val date: Long?,
    val scopeId: String?,
    val content: String?,
    val title: String?,
    val seller: String?,
    val image: String?,
    val launcherScreen: AccountSection,
    val update: Boolean,
    val photos: Array<String?>?
) : e_2<Context> {
    /**
     * Takes a Context, not a FragmentFactory, and returns an Intent.
     */
    override fun h(context: Context): Any =
        Intent(context, LeaveFeedbackActivity::class.java).apply {
            putExtra("update", update)
            putExtra("content", content)
            putExtra("rating", rating)
            // orderItemId, date and feedbackId are nullable, so they take putExtra's Serializable
            // overload and may be stored as null.
            putExtra("orderItemId", orderItemId)
            putExtra("title", title)
            putExtra("seller", seller)
            putExtra("date", date)
            putExtra("image", image)
            // The product id uses the snake_case key product_id, while the other extras use
            // camelCase keys.
            putExtra("product_id", productId)
            putExtra("photos", photos)
            putExtra("scopeId", scopeId)
            putExtra("launcherScreen", launcherScreen)
            putExtra("skuId", skuId)
            putExtra("id", feedbackId)
        }
}
