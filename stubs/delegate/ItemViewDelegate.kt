// Small working stand-in for the list-adapter library's item-view delegate (not served), in cb's family: a cb.a_2
// whose view holder holds the view createView makes; bindView shows an item in it. adapter is the cb.c_2 that
// shows it (the RecyclerView's adapter when a view is made), items that adapter's items.
package delegate

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cb.a_2
import cb.c_2

abstract class ItemViewDelegate<T> : a_2<T, RecyclerView.ViewHolder>() {
    lateinit var adapter: c_2

    val items: List<Any?> get() = adapter.items

    abstract fun createView(context: Context): View

    abstract fun bindView(view: View, item: T)

    override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        adapter = parent.adapter as c_2
        return object : RecyclerView.ViewHolder(createView(context)) {}
    }

    override fun c(holder: RecyclerView.ViewHolder, item: T) = bindView(holder.itemView, item)

    companion object {
        /** The adapter position of an item view, RecyclerView.NO_POSITION while it is not shown */
        fun adapterPosition(view: View): Int =
            (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION

        /** The position of an item view in the list's layout, RecyclerView.NO_POSITION while it is not shown */
        fun itemPosition(view: View): Int =
            (view.parent as? RecyclerView)?.getChildLayoutPosition(view) ?: RecyclerView.NO_POSITION
    }
}
