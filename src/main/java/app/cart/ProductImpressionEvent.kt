/*
 * Logs one product-impression analytics event for a cart item. It sends at most one event per
 * skuId, as long as the same viewedItems set is kept. The event carries the list position and
 * whether the product is in the wishlist.
 */
package app.cart

import app.model2.CartData
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.mapper.AnalyticsMapper

class ProductImpressionEvent(
    private val viewModel: CartViewModel,
    private val impression: CartData,
    private val listPosition: Int,
) {
    fun log() {
        // Read once from the flow's current value, so later wishlist changes don't alter this
        // event.
        val isInWishlist = viewModel.productIdsFlow.value.contains(impression.productId)
        with(viewModel.analyticsEvents) {
            // The check comes before the log and the mark after it, so a second log() for the same
            // skuId sends nothing.
            if(!viewedItems.contains(impression.skuId)){
                logAnalyticsEvent(
                    EventTypes.PRODUCT_IMPRESSION,
                    AnalyticsMapper.mapCartProductToImpression(
                        impression,
                        listPosition,
                        isInWishlist,
                        PageType.CART
                    ),
                )
                viewedItems.add(impression.skuId)
            }

        }
    }
}
