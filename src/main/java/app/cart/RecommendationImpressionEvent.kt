/*
 * Logs a product-impression event for a recommendation card on the cart page. The card is tagged
 * with the RECS list type, its highlight flag, its position and whether the product is in the
 * wishlist.
 */
package app.cart

import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductListType
import com.telsatro.keanalytics.mapper.AnalyticsMapper
import ru.mivevik.api.model.ItemCardSmall

class RecommendationImpressionEvent(
    private val viewModel: CartViewModel,
    private val item: ItemCardSmall,
    private val highlighted: Boolean?,
    private val position: Int,
) {
    fun log() {
        // Wishlist state is taken from the current flow value when the event is logged.
        val isInWishlist = viewModel.productIdsFlow.value.contains(item.productId)
        with(viewModel.analyticsEvents){
            val properties = AnalyticsMapper.mapCardToImpression(
                PageType.CART,
                item,
                ProductListType.RECS,
                highlighted,
                position,
                1L,
                isFavourite = isInWishlist
            )
            logAnalyticsEvent(
                EventTypes.PRODUCT_IMPRESSION, properties
            )
            // Unlike ProductImpressionEvent, there is no seen-check here: every log() call sends
            // an event and then records the mapped productId in shownItems.
            shownItems.add(properties.productId)
        }
    }
}
