/*
 * Stand-in for the chat UI kit's DialogsListAdapter (com.stfalcon.chatkit, not served): one plain row per
 * dialog (avatar through the app's ImageLoader, name, last message, its date, unread count), the dialog list
 * the app edits in place, and a click listener. Only the members the app calls.
 */
package com.stfalcon.chatkit.dialogs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatui.DialogItem
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.utils.DateFormatter

class DialogsListAdapter<DIALOG : DialogItem<*>>(private val imageLoader: ImageLoader) :
    RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder>() {

    fun interface OnDialogClickListener<DIALOG> {
        fun onDialogClick(dialog: DIALOG)
    }

    val items: MutableList<DIALOG> = ArrayList()
    private var datesFormatter: DateFormatter.Formatter? = null
    private var onDialogClickListener: OnDialogClickListener<DIALOG>? = null

    fun getDialogById(id: String): DIALOG? = items.firstOrNull { it.id == id }

    fun addItem(dialog: DIALOG) {
        items.add(dialog)
        notifyItemInserted(items.size - 1)
    }

    /** Newest last message first. */
    fun sortByLastMessageDate() {
        items.sortByDescending { it.lastMessage.getCreatedAt() }
        notifyDataSetChanged()
    }

    fun setDatesFormatter(formatter: DateFormatter.Formatter) {
        datesFormatter = formatter
    }

    fun setOnDialogClickListener(listener: OnDialogClickListener<DIALOG>) {
        onDialogClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Rows are built in code with fixed 48dp avatars and no styling, in place of the kit's
        // item layout and style attributes.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val avatar = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val name = TextView(context)
        val text = TextView(context)
        texts.addView(name)
        texts.addView(text)
        val date = TextView(context)
        val unread = TextView(context).apply {
            val gap = (8 * context.resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = gap }
        }
        row.addView(avatar)
        row.addView(texts)
        row.addView(date)
        row.addView(unread)
        return DialogViewHolder(row, avatar, name, text, date, unread)
    }

    override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
        val dialog = items[position]
        imageLoader.loadImage(holder.avatar, dialog.dialogPhoto, null)
        holder.name.text = dialog.dialogName
        val message = dialog.lastMessage
        holder.text.text = message.getText()
        // Without a formatter the date shows as the raw toString of the created-at value, while
        // the kit falls back to its own time format.
        holder.date.text = datesFormatter?.format(message.getCreatedAt()) ?: message.getCreatedAt().toString()
        holder.unread.text = if (dialog.unreadCount > 0) dialog.unreadCount.toString() else ""
        holder.unread.visibility = if (dialog.unreadCount > 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onDialogClickListener?.onDialogClick(dialog) }
    }

    class DialogViewHolder(
        itemView: View,
        val avatar: ImageView,
        val name: TextView,
        val text: TextView,
        val date: TextView,
        val unread: TextView,
    ) : RecyclerView.ViewHolder(itemView)
}
