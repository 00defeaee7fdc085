/*
 * Holds one stream card's binding and sends taps on the root layout to the callback, passing
 * whichever StreamItem the adapter last stored in item.
 */
package stream.ui

import androidx.recyclerview.widget.RecyclerView
import app.streams.model.StreamItem
import ru.mivevik.feature.mainpage.databinding.ItemStreamBinding

class StreamViewHolder(
    val binding: ItemStreamBinding,
    val onClick: (StreamItem) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {
    var item: StreamItem? = null

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.rootLayout.setOnClickListener { onClick(item!!) }
    }
}
