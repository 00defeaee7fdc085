/*
 * Supplies pages for a product image pager, one page per URL, each a PhotoView covered by a touch
 * interceptor view. g inflates a page, loads its image and adds it to the container; a removes it;
 * the page key is the root view itself, so h compares by identity. photoViews and
 * touchInterceptors hold only the pages currently created, so setZoomEnabled reaches live pages
 * while new pages read zoomEnabled in g.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.productcard2.ProductCardView
import com.github.chrisbanes.photoview.PhotoView
import com.caltetix.android.utils.custom_views.FixedPhotoViewPager
import app.glide.S
import app.glide.T
import imageloader.AppImageLoader
import q7.a_2
import uz.uzum.app.R

class ProductImagePagerAdapter(
    val callbacks: ProductCardView,
    val layoutInflater: LayoutInflater,
    val imageUrls: List<String>?,
    viewPager: FixedPhotoViewPager,
    val allowZoom: Boolean,
    val thumbnailUrl: String?
) : a_2() {
    val viewPager: ViewPager = viewPager
    val photoViews = mutableListOf<PhotoView>()
    val touchInterceptors = mutableListOf<View>()
    private var zoomEnabled = false

    /**
     * A null or empty URL list gives zero pages.
     */
    override fun d(): Int = if (imageUrls.isNullOrEmpty()) 0 else imageUrls.size

    override fun h(view: View, obj: Any): Boolean = view === obj

    override fun a(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
        // Drops the page's views from the tracking lists so that setZoomEnabled does not touch
        // destroyed pages.
        photoViews.remove(obj.findViewById<PhotoView>(R.id.product_viewpager_image))
        touchInterceptors.remove(obj.findViewById<View>(R.id.touch_interceptor_view))
    }

    override fun g(container: ViewGroup, position: Int): Any {
        val root = layoutInflater.inflate(R.layout.product_viewpager_item, container, false)
        val imageView = root.findViewById<PhotoView>(R.id.product_viewpager_image)
        val touchInterceptor = root.findViewById<View>(R.id.touch_interceptor_view)
        photoViews.add(imageView)
        touchInterceptors.add(touchInterceptor)

        // Pages start with the current zoom state; the touch interceptor on top takes taps until zoom is enabled.
        imageView.setZoomable(zoomEnabled)
        touchInterceptor.visibility = if (zoomEnabled) View.GONE else View.VISIBLE
        val thumbnail = thumbnailUrl
        // With a thumbnail URL, the full image loads with the thumbnail request passed to S;
        // without one, the full image loads alone. With no URLs, neither branch runs.
        val amount =
            !thumbnail.isNullOrEmpty() && d() > 0
        val loadThumbnailOnly =
            thumbnail.isNullOrEmpty() && d() > 0
        if (amount) {
            AppImageLoader.with(container.context)
                .load(
                imageUrls?.get(position))
                .S(
                    AppImageLoader.with(container.context).load(
                        thumbnail
                    ).T()
                ).T().into(imageView)
        } else if (loadThumbnailOnly) {
            AppImageLoader.with(container.context).load(
                imageUrls?.get(position)
            ).T().into(imageView)
        }

        // Tapping the interceptor runs DispatchingClickListener's action 1 for this pager.
        touchInterceptor.setOnClickListener(DispatchingClickListener(this, 1, container))
        container.addView(root)
        return root
    }

    fun setZoomEnabled(enabled: Boolean) {
        // Saving the flag first means pages created later start in the same state.
        zoomEnabled = enabled
        photoViews.forEach { it.setZoomable(enabled) }
        val touchInterceptorsValue =
            if (enabled) View.GONE
            else View.VISIBLE

        touchInterceptors.forEach {
            it.visibility = touchInterceptorsValue
        }
    }
}
