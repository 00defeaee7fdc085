/*
 * Shows intent-supplied image URLs in a full-screen pager and sends a media-view analytics event
 * for each image the user lands on. onCreate reads the URLs, start position, page and source types
 * and optional ids, then attaches a PageChangeListener. The listener forwards every selected page
 * to the companion's reportImageView. reportImageView sends an event only when both types are
 * present, and skips any image path and event pair already recorded in the injected MediaSource's
 * eventTypes. The first page is reported directly, because a start position of 0 leaves the page
 * unchanged and gives the listener nothing to report.
 */
package com.caltetix.android.activities

import app.cards.ZoomPagerAdapter
import android.os.Bundle
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import app.base2.BaseActivity
import com.caltetix.android.utils.custom_views.FixedPhotoViewPager
import analytics5.AnalyticsEvent
import app.media.source.MediaSource
import org.koin.android.ext.android.inject
import uz.uzum.app.R

class ZoomedImageActivity : BaseActivity() {

    /**
     * Holds a copy of the launch values so each page selection can be reported without reading the
     * intent again; only onPageSelected does any work.
     */
    private class PageChangeListener(private val urls: Array<String>?, private val pageType: String?, private val sourceType: String?, private val activity: ZoomedImageActivity, private val productId: Int?, private val skuId: Int?, private val reviewId: Int?) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // getOrNull ignores positions past the end of the array and a missing "images" extra.
            urls?.getOrNull(position)?.let {
                reportImageView(
                    pageType,
                    sourceType,
                    activity,
                    productId,
                    skuId,
                    reviewId,
                    it
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    companion object {
        /**
         * Matches the default of the "position" extra, so a missing position counts as no explicit
         * start.
         */
        const val NO_POSITION = 0

        private fun reportImageView(
            pageType: String?,
            sourceType: String?,
            zoomedImageActivity: ZoomedImageActivity,
            productId: Int?,
            skuId: Int?,
            reviewId: Int?,
            imagePath: String
        ) {
            // An event is only sent when both pageType and sourceType were present in the intent.
            if (pageType != null && sourceType != null) {
                val analytics = zoomedImageActivity.analytics
                val builder = AnalyticsEvent.Builder()
                builder.setName(MediaSource.MediaViewType.MediaView.value)
                builder.putBoolean("is_full_screen", true)
                builder.putString("media_type", MediaSource.PhotoType.Photo.value)
                builder.addString("page_type", pageType)
                builder.addString("source_type", sourceType)
                builder.addInt("product_id", productId)
                builder.addInt("sku_id", skuId)
                builder.addInt("feedback_id", reviewId)
                val event = builder.build()
                // Each image is reported only once for the same event
                val sentEvents = analytics.eventTypes
                // The key pairs the image path with the built event. Swiping back to an already
                // reported image with the same values adds nothing.
                if (!sentEvents.contains(Pair(imagePath, event))) {
                    // The client receives the builder, not the built event.
                    analytics.client.onSelected(builder)
                    sentEvents.add(Pair(imagePath, event))
                }
            }
        }
    }

    private val analytics: MediaSource by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoomed_image)

        val urls = intent.getStringArrayExtra("images")
        val position = intent.getIntExtra("position", 0)
        val pageType = intent.getStringExtra("pageType")
        val sourceType = intent.getStringExtra("sourceType")
        // An id of 0, which is also the default when the extra is absent, becomes null.
        val productId = intent.getIntExtra("productId", 0).takeIf { it != 0 }
        val skuId = intent.getIntExtra("skuId", 0).takeIf { it != 0 }
        val reviewId = intent.getIntExtra("reviewId", 0).takeIf { it != 0 }

        val closeButton = findViewById<ImageButton>(R.id.zoomed_image_back_button)
        val viewPager = findViewById<FixedPhotoViewPager>(R.id.zoomed_viewpager)
        val adapter = ZoomPagerAdapter(this, urls?.toList())
        // Up to 20 pages on each side of the current one stay alive instead of being recreated on
        // swipe.
        viewPager.offscreenPageLimit = 20
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(PageChangeListener(urls, pageType, sourceType, this, productId, skuId, reviewId))
        if (position != NO_POSITION) {
            // With animation off the page changes immediately, and the listener reports the
            // selected image.
            viewPager.setCurrentItem(position, false)
        } else {
            // At position 0 the pager is already on the first page, so that image is reported
            // here.
            urls?.firstOrNull()?.let { reportImageView(pageType, sourceType, this, productId, skuId, reviewId, it) }
        }
        closeButton.setOnClickListener { finish() }
    }
}
