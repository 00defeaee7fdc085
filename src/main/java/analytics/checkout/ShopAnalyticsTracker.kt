/*
 * Turns checkout UI actions into analytics events and passes each one to the injected trackEvent
 * callback. Button clicks go straight out. Product impressions are built by AnalyticsMapper, with
 * sessionId used as plid. Impressions are also deduplicated by productId, with one set per list
 * type, so a product can be reported once as a recommendation and once as a viewed product.
 */
package analytics.checkout

import app.model2.LookedData
import com.telsatro.keanalytics.data_classes.CheckoutEventProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType
import com.telsatro.keanalytics.mapper.AnalyticsMapper

class ShopAnalyticsTracker(
    private val sessionId: Long,
    private val trackEvent: (eventName: EventTypes, properties: Any) -> Unit
) {

    /**
     * Product ids already sent as viewed-products impressions. The set lives as long as this
     * tracker instance, so a new tracker reports the same products again.
     */
    private val viewedProductIds = mutableSetOf<Int>()
    /**
     * Product ids already sent as recommendation impressions. This set is kept apart from
     * viewedProductIds.
     */
    private val recommendedProductIds = mutableSetOf<Int>()

    fun trackButtonClick(
        pageType: PageType,
        widgetName: WidgetName
    ) {
        val properties = CheckoutEventProperties(
            pageType = pageType.value,
            widgetName = widgetName.name
        )
        // The widget is sent by its enum constant name, for example "RESET_FILTERS".
        trackEvent(EventTypes.BUTTON_CLICKED, properties)
    }

    fun trackRecommendationImpression(
        product: LookedData,
        position: Int,
        pageType: PageType
    ) {
        // Only the first call per product counts. For productId 7 shown at position 2 and then at
        // position 5, one event goes out, carrying position 2.
        if (recommendedProductIds.contains(product.productId)) return

        val properties: ProductImpressionProperties = AnalyticsMapper.mapLookedToImpression(
            pageType = pageType,
            card = product,
            listType = ProductListType.RECS,
            isBlurred = false,
            position = position,
            plid = sessionId
        )
        // The id is recorded only after mapping succeeds, so if the mapper throws, a later call
        // tries again.
        recommendedProductIds.add(product.productId)
        trackEvent(EventTypes.PRODUCT_IMPRESSION, properties)
    }

    fun trackViewedImpression(
        product: LookedData,
        position: Int,
        pageType: PageType
    ) {
        if (viewedProductIds.contains(product.productId)) return

        val properties: ProductImpressionProperties = AnalyticsMapper.mapLookedToImpression(
            pageType = pageType,
            card = product,
            listType = ProductListType.VIEWED_PRODUCTS,
            isBlurred = false,
            position = position,
            plid = sessionId
        )
        viewedProductIds.add(product.productId)
        trackEvent(EventTypes.PRODUCT_IMPRESSION, properties)
    }

}
