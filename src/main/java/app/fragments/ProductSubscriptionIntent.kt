/*
 * Hands Intent creation for ProductSubscriptionActivity to its SubscriptionIntentBuilder.
 */
package app.fragments

import android.content.Context
import app.navigation4.e_2
import ru.mivevik.ui.subscription.ProductSubscriptionActivity

data class ProductSubscriptionIntent(
    val count: Int,
    val sourceType: String,
    val productIds: List<Int>
) :
    e_2<Context> {
    override fun h(context: Context): Any {
        // The argument order differs from the constructor: productIds comes before count.
        return ProductSubscriptionActivity.SubscriptionIntentBuilder.createIntent(
            context,
            productIds,
            count,
            sourceType
        )
    }
}
