/*
 * Wraps a ViewPager2 whose adapter reads this view's banners list directly, so setBanners replaces
 * the list and then notifies the adapter. Both callbacks are looked up only when an event happens,
 * so they may be set before or after the banners, and events that come while a callback is unset
 * are dropped.
 */
package ui.scroll

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.blocks.BannerBlock
import com.bumptech.glide.Glide

/**
 * The home page's top banners, one page each: a banner's image is loaded from its link, a tap reports the banner to
 * setOnBannerClicked's callback and each page shown to setOnBannerShown's.
 */
class BannerCarouselView(context: Context) : FrameLayout(context) {

    private var banners: List<BannerBlock.Banner> = emptyList()
    private var onBannerClicked: ((BannerBlock.Banner) -> Unit)? = null
    private var onBannerShown: ((BannerBlock.Banner) -> Unit)? = null
    private val pager = ViewPager2(context)

    init {
        // The height is fixed at 160dp converted to pixels, so a density of 2.0 gives 320 px.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
        pager.adapter = BannerAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips any position that the current list does not hold.
                banners.getOrNull(position)?.let { onBannerShown?.invoke(it) }
            }
        })
    }

    fun setBanners(banners: List<BannerBlock.Banner>) {
        this.banners = banners
        // This is a full rebind with no diff, so every page is bound again.
        pager.adapter?.notifyDataSetChanged()
    }

    fun setOnBannerClicked(listener: (BannerBlock.Banner) -> Unit) {
        onBannerClicked = listener
    }

    fun setOnBannerShown(listener: (BannerBlock.Banner) -> Unit) {
        onBannerShown = listener
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = banners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position]
            val image = holder.itemView as ImageView
            // The when must cover each Banner kind, because the two kinds keep their image link in
            // differently named fields.
            val url = when (banner) {
                is BannerBlock.Banner.TopBanner -> banner.imageUrl
                is BannerBlock.Banner.DratanexBanner -> banner.imageLink
            }
            // Only a TopBanner has a description, so a page of the other kind gets a null content
            // description.
            image.contentDescription = (banner as? BannerBlock.Banner.TopBanner)?.description
            Glide.with(image).load(url).into(image)
            // The listener reads onBannerClicked at tap time, so a later setOnBannerClicked also
            // applies to pages that are already bound.
            image.setOnClickListener { onBannerClicked?.invoke(banner) }
        }
    }
}
