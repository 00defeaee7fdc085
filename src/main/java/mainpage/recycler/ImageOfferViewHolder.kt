/*
 * Holds one ImageOffer row: a clickable image above a horizontal inner list. The init block builds
 * the inner adapter once and registers VerticalDelegate for Product entries and
 * AllInCategoryDelegate for String entries, so one bound list can hold both kinds. Data for each
 * bind arrives only through model, which the adapter sets on each bind. model must be set before
 * the inner list shows any child, because the impression listener reads it whenever a child
 * attaches.
 */
package mainpage.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.ListItemImageOfferBinding
import app.home.blocks.ImageOffer
import app.productcard3.VerticalDelegate
import app.impression.RecyclerAttachImpressionListener
import app.util2.CoreUtils
import decor.LinearDividerDecoration
import ui.ClickHandler
import product.actions.AgeConfirmedFlag
import product.actions.ProductOpenCallback
import product.actions.MainPageCallbacks
import cb.c_2

class ImageOfferViewHolder(
    val binding: ListItemImageOfferBinding,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    val productViewed: (Product, Int, Long) -> Unit,
    productDelegateFactory: MainPageCallbacks,
    val openLink: (String) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val adapter: c_2
    lateinit var model: ImageOffer

    init {
        binding.imageView.setOnClickListener(ClickHandler(13, this))

        adapter = c_2(null).also { adapter ->
            adapter.D(
                Product::class.java, VerticalDelegate(
                    AgeConfirmedFlag(productDelegateFactory),
                    ProductOpenCallback(productDelegateFactory),
                    productDelegateFactory.addToCartListener
                )
            )
            adapter.D(String::class.java, AllInCategoryDelegate(openLink))
        }
        binding.recyclerView.apply {
            // Sharing the pool passed in lets product views be reused across every inner list that
            // is given the same pool.
            setRecycledViewPool(recyclerViewPool)
            this.adapter = this@ImageOfferViewHolder.adapter
            val context = context
            addItemDecoration(
                LinearDividerDecoration(
                    CoreUtils.dpToPx(context, 2)
                )
            )
            // The inner list's height is fixed at 270 dp, converted to pixels for this device.
            // Assigning layoutParams back is what applies the new height.
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = CoreUtils.dpToPx(context, 270)
            layoutParams = params
            // The links come before the products, so a product's index is its position less the
            // link count and the links' positions are skipped; the category id is reported with
            // each viewed product.
            addOnChildAttachStateChangeListener(RecyclerAttachImpressionListener(this) { _, position ->
                val index = position - model.links.size
                // With 2 links, position 5 gives index 3. Positions 0 and 1 give -2 and -1, which
                // fall outside the product indices and report nothing.
                if (index in model.products.indices) {
                    productViewed.invoke(model.products[index], index, model.category.id)
                }
            })
        }
    }
}
