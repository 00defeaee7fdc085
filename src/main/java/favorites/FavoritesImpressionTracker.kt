/*
 * Records product impressions on the favorites screen as analytics events, each product at most
 * once. trackFavorite maps a favorite to impression properties, appends the event to events,
 * remembers the product id and ticks impressions so a collector can send what is pending.
 */
package favorites

import analytics.checkout.ShopAnalyticsTracker
import app.model2.FavoriteData
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.data_classes.ProductListType
import com.telsatro.keanalytics.mapper.AnalyticsMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FavoritesImpressionTracker {

    /**
     * Pending events, filled by trackFavorite and by the throttler's callback; nothing here
     * empties it.
     */
    internal val events = mutableListOf<Event>()
    /**
     * Product ids already reported; never cleared, so each id yields one impression per tracker.
     */
    private val trackedIds = mutableSetOf<Int>()

    /** Ticks after each newly queued impression, so the screen sends [events]. */
    private val impressionsChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val impressions: SharedFlow<Unit> = impressionsChannel.asSharedFlow()

    internal val throttler = ShopAnalyticsTracker(8){type: EventTypes, data: Any -> events.add(KEAnalytics.createEvent(type, data)) }

    fun trackFavorite(favorite: FavoriteData, position: Int) {
        val productId = favorite.productId

        // A repeated id is dropped even at a new position.
        if (trackedIds.contains(productId)) {
            return
        }

        // Map to product impression
        val impressionProperties: ProductImpressionProperties = AnalyticsMapper.mapFavoriteToImpression(
            pageType = PageType.FAVORITES,
            favoriteProduct = favorite,
            listType = ProductListType.FAVORITES,
            isBlurred = false,
            position = position,
        )
        events.add(KEAnalytics.createEvent(EventTypes.PRODUCT_IMPRESSION, impressionProperties))

        // Mark as tracked
        trackedIds.add(productId)
        // With one extra buffer slot and DROP_OLDEST, tryEmit never fails, and ticks not yet
        // collected merge into one.
        impressionsChannel.tryEmit(Unit)
    }
}
