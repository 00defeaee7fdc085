/*
 * Serves ViewPager pages, one for each entry of highResUrls, and inflates each page when the pager
 * asks for it. Both URL lists go through shuffleUrls first, and every position reads the same
 * index from both, so lowResUrls must be at least as long as highResUrls. Each page starts a
 * load_image trace and loads the high-res image with the low-res one as its thumbnail. blurEnabled
 * chooses blurred or plain options, and the trace goes to a listener that stops it.
 */
package app.gallery.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import eq.a_2
import performance.PerformanceTracer
import ru.mivevik.feature.products.lists.databinding.ItemViewPagerImageBinding
import va.h_2

/**
 * Адаптер для ViewPager, отображает список изображений.
 */
internal class ProductImagePagerAdapter(
    imagesHighRaw: List<String>,
    imagesLowRaw: List<String>,
    private val blurEnabled: () -> Boolean,
    private val shuffleImages: Boolean,
    private val onClickListener: () -> Unit,
) : PagerAdapter() {

    private val highResUrls: List<String> = shuffleUrls(imagesHighRaw)
    private val lowResUrls: List<String> = shuffleUrls(imagesLowRaw)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast needs each page root from instantiateItem to be a FrameLayout; any other root
        // type throws ClassCastException.
        container.removeView(obj as FrameLayout)
    }

    override fun getCount() = highResUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Not attached on inflate because the root is added to the container further down.
        val binding =
            ItemViewPagerImageBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

        binding.root.setOnClickListener {
            onClickListener()
        }

        // Read once per page, so pages created at different times may differ in blur state.
        val isBlurEnabled = blurEnabled()

        binding.apply {

            if (isBlurEnabled) {

                blur.visibility = View.VISIBLE

                val highResUrl = highResUrls[position]
                val screen = ProductImagePagerAdapter::class.java.name
                val lowResUrl = lowResUrls[position]

                // Started before either load begins; the listener given to the main request stops
                // it.
                val trace = PerformanceTracer.newTrace("load_image")
                listOf("SCREEN" to screen).forEach { (key, value) -> trace.putAttribute(key, value) }
                trace.start()

                val request = Glide.with(imageView).load(highResUrl)
                val thumbnailRequest = Glide.with(imageView).load(lowResUrl)
                val thumbnailOptions = h_2()
                BlurRequestOptionsInitializer(thumbnailOptions)
                request.thumbnail(thumbnailRequest.apply(thumbnailOptions))

                val options = h_2()
                // Same transformation as BlurRequestOptionsInitializer, so the full image and its
                // thumbnail both get CenterCrop and then a_2(5).
                options.B(MultiTransformation(CenterCrop(), a_2(5)))
                request.apply(options).listener(ImageLoadTraceListener(trace)).into(imageView)

            } else {

                val highResUrl = highResUrls[position]
                val screen = ProductImagePagerAdapter::class.java.name
                val lowResUrl = lowResUrls[position]

                val trace = PerformanceTracer.newTrace("load_image")
                listOf("SCREEN" to screen).forEach { (key, value) -> trace.putAttribute(key, value) }
                trace.start()

                val request = Glide.with(imageView).load(highResUrl)
                val thumbnailRequest = Glide.with(imageView).load(lowResUrl)
                val thumbnailOptions = h_2()
                NoOpRequestOptionsInitializer(thumbnailOptions)
                request.thumbnail(thumbnailRequest.apply(thumbnailOptions))

                request.apply(h_2()).listener(ImageLoadTraceFallbackListener(trace)).into(imageView)

                blur.visibility = View.GONE
            }
        }

        // The root added here is also the returned object, which isViewFromObject compares by
        // identity.
        container.addView(binding.root)

        return binding.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    // последний элемент добавляется в начало, первый — в конец
    private fun shuffleUrls(list: List<String>) = if (list.size > 1 && shuffleImages) {

        // For [a, b, c] this is [a, b, c, a], and the result is [c, a, b, c, a], five pages; lists
        // of size 0 or 1 skip this branch, so first() and last() never see an empty list.
        val withFirstAtEnd = list + listOf(list.first())

        listOf(list.last()) + withFirstAtEnd
    } else list
}
