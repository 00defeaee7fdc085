/*
 * Binds a stream block into a row that holds its own horizontal list. d builds the row once, with
 * its inner adapter and click wiring, and c pushes each block's load state and streams into that
 * row. The inner StreamsAdapter keeps the current stream list and reads it when a stream is
 * tapped, so onItemClick gets the stream at its current position together with that index.
 */
package mainpage.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.LoadState
import app.home.blocks.UzumPlayBlock
import app.streams.model.StreamItem
import cb.a_2
import click.ClickCallback
import ru.mivevik.feature.mainpage.databinding.ItemStreamBinding
import ru.mivevik.feature.mainpage.databinding.ListItemUzumPlayBlockBinding
import util.layoutInflater

/**
 * The streams block of a themed section: a shimmer while it loads, its streams once loaded; hidden
 * when it has none or failed. The "all" badge and each stream report their taps (a stream's row has no
 * deep-link button here, so onDeepLinkButtonClick is not called).
 */
class LiveStreamsBlockDelegate(
    private val onBadgeClick: () -> Unit,
    private val onItemClick: (StreamItem, Int) -> Unit,
    private val onDeepLinkButtonClick: ClickCallback<StreamItem>,
) : a_2<UzumPlayBlock, LiveStreamsBlockDelegate.ViewHolder>() {

    /**
     * Keeps the inner adapter so that c can hand it new streams without creating an adapter on
     * every bind.
     */
    class ViewHolder(val binding: ListItemUzumPlayBlockBinding, val adapter: StreamsAdapter) :
        RecyclerView.ViewHolder(binding.root)

    override fun d(context: Context, parent: RecyclerView): ViewHolder {
        val binding = ListItemUzumPlayBlockBinding.inflate(context.layoutInflater, parent, false)
        /**
         * The badge listener is set once, when the row is created, not on each bind.
         */
        binding.allTextView.setOnClickListener { onBadgeClick() }
        val adapter = StreamsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        return ViewHolder(binding, adapter)
    }

    override fun c(holder: ViewHolder, item: UzumPlayBlock) {
        // A null stream list counts as empty, so a SUCCESS block with no streams hides the whole
        // row.
        val streams = item.streamList.orEmpty()
        with(holder.binding) {
            // LOAD shows the root with only the shimmer. SUCCESS with streams shows the content
            // and the list. SUCCESS with no streams, or any other state, hides the root.
            root.isVisible = item.loadState == LoadState.LOAD || (item.loadState == LoadState.SUCCESS && streams.isNotEmpty())
            shimmer.isVisible = item.loadState == LoadState.LOAD
            content.isVisible = item.loadState == LoadState.SUCCESS
            recyclerView.isVisible = item.loadState == LoadState.SUCCESS
        }
        // Each bind replaces the whole list and redraws every row.
        holder.adapter.streams = streams
        holder.adapter.notifyDataSetChanged()
    }

    inner class StreamsAdapter : RecyclerView.Adapter<StreamsAdapter.StreamHolder>() {
        var streams: List<StreamItem> = emptyList()

        inner class StreamHolder(val binding: ItemStreamBinding) : RecyclerView.ViewHolder(binding.rootLayout)

        override fun getItemCount() = streams.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamHolder {
            val holder = StreamHolder(ItemStreamBinding.inflate(parent.context.layoutInflater, parent, false))
            holder.binding.rootLayout.setOnClickListener {
                // The position is read at tap time. NO_POSITION is skipped, so streams is never
                // indexed with -1.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(streams[it], it) }
            }
            return holder
        }

        override fun onBindViewHolder(holder: StreamHolder, position: Int) {
            val stream = streams[position]
            holder.binding.titleTextView.text = stream.title
            holder.binding.liveTextView.isVisible = stream.isLive
            // The view count is shown as a plain number, with no formatting.
            holder.binding.viewsTextView.text = stream.views.toString()
        }
    }
}
