// Small working stand-in for the list-adapter library the code names under readable names (not served): one view
// type of a DelegateListAdapter, chosen by the item's class; createView makes an item view, bindView shows an item.
package adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewDelegate {
    /** The adapter this delegate is registered with ([DelegateListAdapter.register] sets it) */
    lateinit var adapter: DelegateListAdapter

    /** The adapter's current items */
    val items: List<Any> get() = adapter.getItems()

    abstract fun createView(context: Context): View

    abstract fun bindView(view: View, item: Any)

    /** The adapter position of an item view, RecyclerView.NO_POSITION while it is not shown */
    fun adapterPosition(view: View): Int =
        (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
}
