/*
 * Creates and binds the rows for ImageOffer blocks. d inflates the row layout and passes the
 * adapter's shared pool and callbacks on to a new ImageOfferViewHolder, and c fills that holder
 * with one item. Binding stores the item as the holder's model first, because the holder's
 * impression listener reads it. It then sends the item's photo link, the image view and a
 * FadeEdgeTransformation into the image request, and gives the holder's inner adapter the item's
 * links followed by its products.
 */
package mainpage.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.ImageOffer
import util.layoutInflater
import ae.h0_2
import cb.a_2
import t8.g_2
import ui.transform.FadeEdgeTransformation
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.ListItemImageOfferBinding
import product.actions.MainPageCallbacks

class ImageOfferAdapter(
    val recyclerViewPool: RecyclerView.RecycledViewPool,
    val productViewed: (Product, Int, Long) -> Unit,
    val productDelegateFactory: MainPageCallbacks,
    val openLink: (String) -> Unit
) : a_2<ImageOffer, ImageOfferViewHolder>() {
    override fun d(context: Context, parent: RecyclerView): ImageOfferViewHolder {
        // attachToRoot is false because the parent RecyclerView adds the row view itself.
        val binding = ListItemImageOfferBinding.inflate(
            context.layoutInflater,
            parent,
            false
        )
        return ImageOfferViewHolder(
            binding,
            recyclerViewPool,
            productViewed,
            productDelegateFactory,
            openLink
        )
    }

    override fun c(holder: ImageOfferViewHolder, item: ImageOffer) {
        holder.run {
            model = item
            binding.imageView.apply {
                val imageLoader = h0_2.H(context)
                val request = g_2.a_2(context)
                request.c = item.photoLinkModel.link
                request.e(this)
                request.b()
                request.f(FadeEdgeTransformation())
                imageLoader.a(request.a())
            }
            adapter.d(item.links + item.products)
        }
    }
}
