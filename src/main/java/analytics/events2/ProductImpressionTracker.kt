/*
 * Turns the first sighting of each product into a PRODUCT_IMPRESSION event for the main-page
 * collection list and queues it in pendingEvents. trackImpression filters by product id, asks the
 * provider for the blur state on each new product, maps the item's fields and creates the event.
 * Nothing in this class sends or empties the queue.
 */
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
    private val seenProductIds = mutableSetOf<Long>()
    private val seenCategoryIds = mutableSetOf<Long>()
    /**
     * mutableSetOf keeps insertion order, so queued events stay in the order products were first
     * seen; being internal, code in the same module can read and drain it.
     */
    internal val pendingEvents = mutableSetOf<Event>()

    /** The banners already reported as shown. */
    val shownBannerIds = mutableSetOf<Long>()

    fun trackImpression(position: Int, timestamp: Long, item: Product) {
        val productId = item.productId
        // Deduplication is by id for the tracker's whole life: id 42 seen at position 0 and again
        // at position 5 yields one event, with position 1.
        if (productId in seenProductIds) return
        seenProductIds += productId

        // The card counts as blurred unless the provider answers true, so null counts as false.
        val isBlurred = loggedInProvider.invoke() != true

        // The id and prices are narrowed to Int. position is one-based, so position 0 is
        // sent as 1.
        val properties = ProductImpressionProperties(
            pageType = PageType.MAIN.value,
            productListType = ProductListType.COLLECTION.value,
            isBlurred = isBlurred,
            productId = productId.toInt(),
            sellPrice = item.sellPrice.toInt(),
            fullPrice = item.fullPrice.toInt(),
            isFavorite = item.isFavorite,
            productRating = item.rating,
            position = position + 1,
            badges = AnalyticsMapper.getBadgeIdList(item.badges),
            query = null,
            rid = null,
        )

        val event = KEAnalytics.createEvent(
            EventTypes.PRODUCT_IMPRESSION,
            properties
        )
        pendingEvents += event
    }
}
