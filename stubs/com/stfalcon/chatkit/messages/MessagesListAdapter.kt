/*
 * Stand-in for the chat UI kit's MessagesListAdapter (com.stfalcon.chatkit, not served): the shown messages,
 * newest first, each day's messages followed by a header with their date (the kit's Wrapper items, which the app
 * edits in place); a plain text row each. Only the members the app calls: D is the kit's addToStart, C finds a
 * shown message by its id.
 */
package com.stfalcon.chatkit.messages

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatui.MessageItem
import com.stfalcon.chatkit.utils.DateFormatter
import java.text.DateFormat
import java.util.Date

class MessagesListAdapter<MESSAGE : MessageItem> : RecyclerView.Adapter<MessagesListAdapter.RowHolder>() {

    /** A row: a message, or a date header */
    class Wrapper<DATA>(val item: DATA)

    val items: MutableList<Wrapper<*>> = ArrayList()

    /** Adds a message at the start (the newest), with its date header when it starts a new day. */
    fun D(message: MESSAGE) {
        val first = items.firstOrNull()?.item
        val newDay = first !is MessageItem || !DateFormatter.isSameDay(first.getCreatedAt(), message.getCreatedAt())
        if (newDay) items.add(0, Wrapper(message.getCreatedAt()))
        items.add(0, Wrapper(message))
        notifyItemRangeInserted(0, if (newDay) 2 else 1)
    }

    /** The shown message with that id, null when none is. */
    @Suppress("UNCHECKED_CAST")
    fun C(id: String): MESSAGE? = items.map { it.item }.firstOrNull { it is MessageItem && it.getId() == id } as MESSAGE?

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position].item
        holder.text.text = when (item) {
            is MessageItem -> item.getText()
            is Date -> DateFormat.getDateInstance().format(item)
            else -> null
        }
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
