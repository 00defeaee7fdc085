package analytics.events2

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType
import com.telsatro.keanalytics.mapper.AnalyticsMapper
import product.NullableBooleanProvider
import ru.mivevik.api.model.Product

class ProductImpressionTracker(
    private val loggedInProvider: NullableBooleanProvider
) {
    /**
     * Dedup state belongs to this instance, so a new tracker reports every product again.
     */
    private val seenProductIds = mutableSetOf<Long>()
    private val seenCategoryIds = mutableSetOf<Long>()
    private val pendingEvents = mutableSetOf<Event>()

    fun trackImpression(position: Int, timestamp: Long, item: Product) {
        val productId = item.productId
        // Each product is reported once per tracker. Later sightings are ignored, even at another
        // position.
        if (productId in seenProductIds) return
        seenProductIds += productId

        // Attribution is shown unless the user is known to be logged in, so null counts as logged
        // out.
        val showAttribution = loggedInProvider.invoke() != true

        // The id and prices are narrowed to Int. positionInList is one-based, so position 0 is
        // sent as 1.
        val properties = ProductImpressionProperties(
            pageType = PageType.MAIN.value,
            productListType = ProductListType.COLLECTION.value,
            showAttribution = showAttribution,
            productId = productId.toInt(),
            sellPrice = item.sellPrice.toInt(),
            fullPrice = item.fullPrice.toInt(),
            isFav = item.isFavorite,
            rating = item.rating,
            positionInList = position + 1,
            badgeIds = AnalyticsMapper.getBadgeIdList(item.badges),
            timestamp = timestamp,
            searchQuery = null,
            searchId = null,
        )

        val event = KEAnalytics.createEvent(
            EventTypes.PRODUCT_IMPRESSION,
            properties
        )
        // Events are only collected here. Because pendingEvents is a set, equal events are stored
        // once.
        pendingEvents += event
    }
}
