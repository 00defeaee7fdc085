/*
 * Binds a play block row according to its load state. The whole row is hidden before loading
 * starts and on error. While loading, only the shimmer is shown. Once the block is loaded, the
 * content is shown and the stream list goes into the holder's nested adapter. The retry callback,
 * item-action callback and content factory are passed unchanged to each new holder.
 */
package mainpage.recycler

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.home.blocks.PlayBlock
import app.streams.model.StreamItem
import app.ui.recycler.ContentFactory
import ru.mivevik.feature.mainpage.databinding.ListItemUzumPlayBlockBinding
import util.layoutInflater

class PlayBlockDelegate(
    private val onRetry: () -> Unit,
    private val onItemAction: (StreamItem) -> Unit,
    private val contentFactory: ContentFactory
) : AdapterDelegate() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as PlayBlockViewHolder
        item as PlayBlock
        holder.block = item

        with(holder.binding) {
            when (item.loadState) {
                LoadState.INITIALIZED -> {
                    root.isVisible = false
                }

                LoadState.LOADING -> {
                    root.isVisible = true
                    shimmer.isVisible = true
                    content.isVisible = false
                }

                LoadState.LOADED -> {
                    root.isVisible = true
                    shimmer.isVisible = false
                    content.isVisible = true

                    // A null stream list becomes an empty one, so the nested list is cleared
                    // instead of keeping the items of a block bound earlier.
                    val items = item.streamList.orEmpty()
                    holder.adapter.items = items
                    // The items are replaced without a diff, so the whole nested list is redrawn.
                    holder.adapter.notifyDataSetChanged()
                }

                LoadState.ERROR -> {
                    root.isVisible = false
                }
            }
        }
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ListItemUzumPlayBlockBinding.inflate(context.layoutInflater, parent, false)
        return PlayBlockViewHolder(binding, onRetry, onItemAction, contentFactory)
    }
}
