/*
 * Turns product impressions into analytics events and queues them in pendingEvents instead of
 * sending them here. trackImpression builds impression properties from the product, the list type
 * and the search params, then enqueues one PRODUCT_IMPRESSION event per distinct product and uses
 * seenProducts to skip repeats. The impressionThrottler callback appends to the same queue, so
 * both paths share pendingEvents.
 */
package productlist

import app.experiment.base.DependencyContainer
import analytics.checkout.SearchPhotoScroll
import analytics.checkout.ShopAnalyticsTracker
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductListType
import com.telsatro.keanalytics.mapper.toImpressionProperties
import events.EventTarget
import product.NullableBooleanProvider
import ru.mivevik.api.model.Product
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2 as ListType
import searchplatform.SearchPlatform

class ProductImpressionTracker(
    val permanentSearchParams: PermanentSearchParams,
    val productListType: ListType,
    val isAuthorizedProvider: NullableBooleanProvider,
    val eventSender: EventTarget,
    val experiments: DependencyContainer,
    val searchPlatformType: SearchPlatform
) {
    /**
     * Within this class, entries are only appended and never removed.
     */
    val pendingEvents = mutableListOf<Event>()
    /**
     * Membership depends on Product equality, so an equal product shown at another position is
     * still skipped.
     */
    val seenProducts = mutableSetOf<Product>()
    /**
     * Every event this tracker reports is wrapped by createEvent and queued next to the
     * impressions.
     */
    val impressionThrottler = ShopAnalyticsTracker(6L) { type, props ->
        pendingEvents.add(KEAnalytics.createEvent(type, props))
    }

    /**
     * The instance lock keeps concurrent calls from interleaving the seen check, the set update
     * and the enqueue for this method.
     */
    @Synchronized
    fun trackImpression(product: Product, position: Int, query: String?, isOnboardingScroll: Boolean) {
        if (seenProducts.contains(product)) return

        // The product is blurred unless the auth provider returns exactly true, so a null result
        // counts as not authorized.
        val isAdultCategoryHidden = isAuthorizedProvider.invoke() != true && product.isAdultCategory
        val imageList = product.previewImagesHigh
        val imageCount = imageList?.size ?: 0
        // Because && binds tighter than ||, an onboarding scroll alone gives true. Otherwise the
        // product needs two or more images and an enabled experiment; for example, one image and
        // no onboarding gives false.
        val isPhotoScrollable = imageCount > 1 && experiments.isEnabled(SearchPhotoScroll()) || isOnboardingScroll
        val pageType = PageType.getPageType(productListType)
        val productListTypeV1 = ProductListType.toV1(productListType)
        // The product's own position takes precedence over the adapter position whenever it is
        // non-null.
        val effectivePosition = product.position ?: position
        // A null or blank query falls back to the permanent one; for example, "  " resolves to
        // permanentSearchParams.query.
        val effectiveQuery = if (query == null || query.isBlank()) permanentSearchParams.query else query
        val productRid = product.rid

        // Collections report the offer category from the search params, category lists report the
        // product's own category, and every other list type reports none.
        val categoryId: Long? = when (productListType) {
            ListType.COLLECTION -> permanentSearchParams.offerCategoryId
            ListType.CATEGORY -> product.categoryId
            else -> null
        }

        // Badges without an id are dropped, and a null badge list stays null rather than becoming
        // empty.
        val badgeIds = product.badges?.let { badges ->
            badges.mapNotNull { it.id }
        }

        val props = product.toImpressionProperties(
            pageType = pageType,
            productListType = productListTypeV1,
            isBlurred = isAdultCategoryHidden,
            position = effectivePosition,
            categoryId = categoryId,
            rid = productRid,
            query = effectiveQuery,
            badges = badgeIds,
            isScroll = isPhotoScrollable.toString(),
            widgetName = if (isOnboardingScroll) "ONBOARDING_SCROLL" else null
        )

        // Marking a product as seen and queueing its event happen together, so the product yields
        // one impression event for as long as it stays in seenProducts.
        if (seenProducts.contains(product)) return
        seenProducts.add(product)
        pendingEvents.add(KEAnalytics.createEvent(EventTypes.PRODUCT_IMPRESSION, props))
    }

    enum class ImpressionSource(internal val plid: Int) {
        VIEWED_PRODUCTS(6),
        RECS(6)
    }
}
