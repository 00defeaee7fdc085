/*
 * Reports one cart change for a product to the two providers named in the call, through the
 * injected event sink.
 */
package analytics.events2

import analytics5.AnalyticsProvider
import events.EventSink
import events.sendEvent
import com.telsatro.keanalytics.interactors.cart.SendAddToCartEvent
import app.model2.CartData

class AddToCartTracker(
    private val analytics: EventSink,
) : SendAddToCartEvent {
    override fun invoke(
        pageType: String?,
        cartData: CartData,
        addToCart: Boolean
    ) {
        analytics.sendEvent(
            AnalyticsProvider.Adjust, AnalyticsProvider.MiveVik
        ) {
            // addToCart only picks the event name; the same fields follow either way.
            setName(if (addToCart) "ADD_TO_CART" else "REMOVE_FROM_CART")
            // page_type is left out, not sent empty, when pageType is null.
            if (pageType != null) {
                addString("page_type", pageType)
            }
            // putInt takes the value first and the key second, the reverse of addString.
            putInt(cartData.productId, "product_id")
            addString("product_title", cartData.title)
            putInt(cartData.skuId, "sku_id")
            putInt(cartData.amountAvailable, "skus_in_stock")
            // toInt drops any fractional part of a price rather than rounding it.
            putInt(cartData.sellPrice.toInt(), "sell_price")
            putInt(cartData.fullPrice.toInt(), "full_price")
            putInt(1, "quantity")
        }
    }
}
