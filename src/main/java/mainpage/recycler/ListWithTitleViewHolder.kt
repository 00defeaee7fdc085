/*
 * Holds one titled carousel row whose inner list mixes String entries, drawn by
 * AllInCategoryDelegate, and Product entries, drawn by VerticalDelegate with the age, open and
 * add-to-cart callbacks from MainPageCallbacks. The inner adapter and its delegates are built once
 * in init, and the data for each bind arrives only through model. Both the link click and the
 * impression listener read model when they fire, so they act on the item currently bound, not the
 * one present when the holder was created.
 */
package mainpage.recycler

import androidx.recyclerview.widget.RecyclerView
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.ListItemHorizontalListWithTitleBinding
import app.home.blocks.CarouselOffer
import app.ui.listeners.ActionClickListener
import app.util2.CoreUtils
import app.productcard3.VerticalDelegate
import app.impression.RecyclerAttachImpressionListener
import app.ui.recycler.context
import decor.LinearDividerDecoration
import product.actions.AgeConfirmedFlag
import product.actions.ProductOpenCallback
import product.actions.MainPageCallbacks
import cb.c_2

class ListWithTitleViewHolder(
    val binding: ListItemHorizontalListWithTitleBinding,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    val openLink: (String, String) -> Unit,
    val itemViewed: (Product, Int, Long) -> Unit,
    productDelegateFactory: MainPageCallbacks

) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val adapter: c_2
    lateinit var model: CarouselOffer

    init {
        binding.rootLayout.setOnClickListener(ActionClickListener(13, this))

        adapter = c_2(null).also { adapter ->
            adapter.D(Product::class.java, VerticalDelegate(
                AgeConfirmedFlag(productDelegateFactory),
                ProductOpenCallback(productDelegateFactory),
                productDelegateFactory.addToCartListener
            ))
            // This link callback takes two strings: the clicked entry's text and the carousel's
            // title.
            adapter.D(String::class.java, AllInCategoryDelegate { text ->
                openLink(
                    text,
                    model.title
                )
            })
        }
        binding.recyclerView.apply {
            setRecycledViewPool(recyclerViewPool)
            this.adapter = this@ListWithTitleViewHolder.adapter
            // Items are spaced 4 dp apart, converted to pixels with the holder's context. No
            // height is set here, so the list keeps its inflated height.
            addItemDecoration(
                LinearDividerDecoration(
                    CoreUtils.dpToPx(this@ListWithTitleViewHolder.context, 4)
                )
            )
            // The links come before the products, so a product's index is its position less the
            // link count and the links' positions are skipped; the category id is reported with
            // each viewed product.
            addOnChildAttachStateChangeListener(RecyclerAttachImpressionListener(this) { _, position ->
                val index = position - model.links.size
                // With 1 link and 3 products, positions 1 to 3 map to indices 0 to 2. Position 0
                // gives -1, which this range check drops.
                if (index in model.products.indices) {
                    itemViewed.invoke(model.products[index], index, model.category.id)
                }
            })
        }
    }
}
