/*
 * RecyclerView adapter for stream cards. createViewHolder inflates the item layout into a
 * StreamViewHolder that carries the click callback. bind fills that holder from a StreamItem,
 * loading the image asynchronously and shortening the view count. Storing the item on the holder
 * lets its click listener report the bound stream.
 */
package stream.ui

import adapter.BaseItemAdapter
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import app.streams.model.StreamItem
import ru.mivevik.feature.mainpage.databinding.ItemStreamBinding
import util.layoutInflater
import uz.uzum.app.R
import java.text.DecimalFormat

class StreamAdapter(
    val onClick: (StreamItem) -> Unit,
) : BaseItemAdapter() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if another holder or item type reaches this
        // adapter.
        holder as StreamViewHolder
        item as StreamItem

        // The item is set before the views are filled, so a tap on a recycled holder reports the
        // stream currently shown.
        holder.item = item

        with(holder.binding) {
            liveTextView.isVisible = item.isLive
            viewedLayout.setBackgroundResource(
                if (item.isLive) {
                    R.drawable.bg_viewed_status
                } else {
                    // Resource id 0 clears the background for items that are not live.
                    0
                }
            )
            imageView.context.imageLoader
                .enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(item.imageUrl)
                        .target(imageView)
                        .build()
                )
            val views = item.views
            // Short view count: plain below 10k, then "k" and "m" suffixes
            viewsTextView.text = when (views) {
                in 0..<10000 -> {
                    views.toString()
                }

                in 10000..<1000001 -> {
                    "${DecimalFormat("0.#").format(views.toDouble() / 1000)}k"
                }

                else -> {
                    "${DecimalFormat("0.#").format(views.toDouble() / 1000000)}m"
                }
            }
            titleTextView.text = item.title
        }
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        return StreamViewHolder(
            binding = ItemStreamBinding.inflate(context.layoutInflater, parent, false),
            onClick = onClick,
        )
    }
}
