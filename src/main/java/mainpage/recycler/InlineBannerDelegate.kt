/*
 * Binds an inline banner row. bind stores the banner on the holder for click handling, then uses
 * Coil to load the banner image into the image view with rounded corners. Each created holder gets
 * the shared ActionsListener.
 */
package mainpage.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.home.blocks.InlineBanner
import app.util2.dpToPx
import app.dorrano.ActionsListener
import coil.load
import coil.transform.RoundedCornersTransformation
import app.ui.recycler.context
import ru.mivevik.feature.mainpage.databinding.ListItemInlineBannerBinding
import coil.size.ViewSizeResolver
import util.layoutInflater

internal class InlineBannerDelegate internal constructor(
    private val clickHandler: ActionsListener
) : AdapterDelegate() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as InlineBannerViewHolder
        item as InlineBanner
        // The holder's click listener reads this field, so it has to be replaced on every rebind
        // of a recycled holder.
        holder.banner = item
        holder.binding.imageView.run {
            val imageUrl = item.image.link
            load(imageUrl) {
                // ViewSizeResolver waits until the image view is measured and then requests the
                // image at that size.
                size(ViewSizeResolver(holder.binding.imageView))
                // Converts 8 dp to pixels with the holder's context. All four corners use this
                // same radius.
                val radiusInPx = holder.context.dpToPx(8).toFloat()
                val radius = radiusInPx
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ListItemInlineBannerBinding.inflate(context.layoutInflater, parent, false)
        return InlineBannerViewHolder(binding, clickHandler)
    }
}
