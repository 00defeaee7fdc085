/*
 * Fills an analytics event builder for a favorites change: the event name is the add or remove
 * action's string, and the page type, product id, sell price and full price are attached, with
 * both prices converted to Int.
 */
package app.analytics.favorites

import analytics5.AnalyticsEvent
import app.model2.FavoriteData

class FavoriteEventBuilder(
    private val pageType: String,
    private val product: FavoriteData,
    private val favorite: Boolean
) : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        // For example, favorite = true names the event ADD_TO_FAVORITES, and false names it
        // REMOVE_FROM_FAVORITES.
        val action = if (favorite) {
            FavoriteEvents.FavoriteAction.AddToFavorites
        } else {
            FavoriteEvents.FavoriteAction.RemoveFromFavorites
        }

        builder.setName(action.value)
        builder.putString("page_type", pageType)
        builder.putInt(product.productId, "product_id")
        builder.putInt(product.sellPrice.toInt(), "sell_price")
        builder.addInt("full_price", product.fullPrice.toInt())
    }
}
