/*
 * Creates and binds the rows for CarouselOffer blocks, each a title above a horizontal list. d
 * inflates the row and passes the shared pool and callbacks to a new ListWithTitleViewHolder. c
 * stores the item as the holder's model, shows its title and gives the inner adapter the links
 * followed by the products. It then calls notifyDataSetChanged so the inner list redraws all of
 * its rows for the new item.
 */
package mainpage.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import product.actions.MainPageCallbacks
import ru.mivevik.api.model.Product
import ru.mivevik.feature.mainpage.databinding.ListItemHorizontalListWithTitleBinding
import app.home.blocks.CarouselOffer
import util.layoutInflater
import cb.a_2

class ListWithTitleAdapter(
    val recyclerViewPool: RecyclerView.RecycledViewPool,
    val openLink: (String, String) -> Unit,
    val itemViewed: (Product, Int, Long) -> Unit,
    val productDelegateFactory: MainPageCallbacks
) : a_2<CarouselOffer, ListWithTitleViewHolder>() {
    override fun d(context: Context, parent: RecyclerView): ListWithTitleViewHolder {
        val binding = ListItemHorizontalListWithTitleBinding.inflate(
            context.layoutInflater,
            parent,
            false
        )
        return ListWithTitleViewHolder(
            binding,
            recyclerViewPool,
            openLink,
            itemViewed,
            productDelegateFactory
        )
    }

    override fun c(holder: ListWithTitleViewHolder, item: CarouselOffer) {
        holder.run {
            model = item
            binding.titleBlock.titleView.text = item.title
            adapter.d(item.links + item.products)
            adapter.notifyDataSetChanged()
        }
    }
}
