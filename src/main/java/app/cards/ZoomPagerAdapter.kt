/*
 * Pages through a list of image urls in a ViewPager, inflating one zoomable PhotoView page per
 * position and loading its image with Glide. The inflated page view is both added to the container
 * and returned as the page key, which isViewFromObject and destroyItem rely on. A progress bar
 * found in the activity, shared by all pages, is hidden when any page's load succeeds or fails.
 */
package app.cards

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.glide.M
import app.glide.T
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import app.imageload.RequestListener
import com.github.chrisbanes.photoview.PhotoView
import uz.uzum.app.R

class ZoomPagerAdapter(
    private val mActivity: Activity,
    private val imageUrls: List<String>?
) : PagerAdapter() {

    override fun getCount(): Int {
        // A null url list shows no pages.
        return imageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = mActivity.layoutInflater
        val imageLayout = layoutInflater.inflate(R.layout.zoomed_viewpager_item, container, false)

        val zoomableImageView = imageLayout.findViewById<PhotoView>(R.id.zoomable_image)
        // Looked up in the activity, not in the page, so every page reports to the same bar.
        val progressBar = mActivity.findViewById<ProgressBar>(R.id.progressBar1)

        Glide.with(mActivity).load(imageUrls?.get(position))
            .T()
            .M(ImageLoadCallback(progressBar))
            .into(zoomableImageView)
        container.addView(imageLayout)

        // Returning the view itself lets isViewFromObject use a plain equality check.
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    // Hides the progress bar once loading ends either way
    private class ImageLoadCallback(private val progressBar: ProgressBar) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?) {
            progressBar.visibility = View.GONE
        }

        override fun onResourceReady(resource: Drawable) {
            progressBar.visibility = View.GONE
        }
    }
}
