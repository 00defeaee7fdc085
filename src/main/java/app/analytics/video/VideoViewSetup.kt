package app.analytics.video

import analytics5.AnalyticsEvent
import app.analytics4.AnalyticsEventTracker.EventName
import app.analytics4.AnalyticsEventTracker.ObjectType
import app.analytics4.AnalyticsEventTracker.PageType2
import app.analytics4.AnalyticsEventTracker.ProductMediaType

/**
 * Fills a media-view event for a product's video, as the product header fills one for a photo. No caller shows the
 * event's fields: they copy the photo event's (without its full-screen flag), an assumption.
 */
class VideoViewSetup(
    val productId: Int,
    val skuId: Int?
) : (@JvmSuppressWildcards AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(EventName.MediaView.value)
        builder.putString("page_type", PageType2.Product.value)
        builder.putString("source_type", ObjectType.Product.value)
        builder.putString("media_type", ProductMediaType.Video.value)
        builder.putInt(productId, "product_id")
        builder.addInt("sku_id", skuId)
    }
}
