/*
 * Stand-in for the chat UI kit's MessagesListAdapter (com.stfalcon.chatkit, not served): the shown messages,
 * newest first, each day's messages followed by a header with their date (the kit's Wrapper items, which the app
 * edits in place); a plain text row each, and as the kit's content types a picture's row (its image through the app's
 * ImageLoader, as the kit's constructor takes it) and a product's (its image, title and price). Only the members the
 * app calls: D is the kit's addToStart (it scrolls the list to the start, where the new message is), C finds a shown
 * message by its id.
 */
package com.stfalcon.chatkit.messages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatui.ImageItem
import chatui.MessageItem
import chatui.ProductItem
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.utils.DateFormatter
import java.text.DateFormat
import java.util.Date

class MessagesListAdapter<MESSAGE : MessageItem>(private val imageLoader: ImageLoader? = null) :
    RecyclerView.Adapter<MessagesListAdapter.RowHolder>() {

    /** A row: a message, or a date header */
    class Wrapper<DATA>(val item: DATA)

    val items: MutableList<Wrapper<*>> = ArrayList()

    /** The list it is shown in (the latest), scrolled to the start as a message is added */
    private var list: RecyclerView? = null

    /** Adds a message at the start (the newest), with its date header when it starts a new day. */
    fun D(message: MESSAGE) {
        val first = items.firstOrNull()?.item
        val newDay = first !is MessageItem || !DateFormatter.isSameDay(first.getCreatedAt(), message.getCreatedAt())
        if (newDay) items.add(0, Wrapper(message.getCreatedAt()))
        items.add(0, Wrapper(message))
        notifyItemRangeInserted(0, if (newDay) 2 else 1)
        list?.scrollToPosition(0)
    }

    /** The shown message with that id, null when none is. */
    @Suppress("UNCHECKED_CAST")
    fun C(id: String): MESSAGE? = items.map { it.item }.firstOrNull { it is MessageItem && it.getId() == id } as MESSAGE?

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    /** 0 a text or date row, 1 a picture's, 2 a product's */
    override fun getItemViewType(position: Int): Int = when (items[position].item) {
        is ProductItem -> 2
        is ImageItem -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        if (viewType == 0) return RowHolder(TextView(context))
        // the picture, 120dp square; under a product's, its title and price
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val side = (120 * context.resources.displayMetrics.density).toInt()
        row.addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, LinearLayout.LayoutParams(side, side))
        if (viewType == 2) repeat(2) { row.addView(TextView(context)) }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position].item
        val row = holder.itemView
        if (row is TextView) row.text = when (item) {
            is MessageItem -> item.getText()
            is Date -> DateFormat.getDateInstance().format(item)
            else -> null
        }
        if (row !is LinearLayout) return
        val url = if (item is ProductItem) item.getImageUrl() else (item as ImageItem).getImageUrl()
        imageLoader?.loadImage(row.getChildAt(0) as ImageView, url, item)
        if (item is ProductItem) {
            (row.getChildAt(1) as TextView).text = item.getTitle()
            (row.getChildAt(2) as TextView).text = item.getPrice()
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
