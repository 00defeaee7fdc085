// Small working stand-in for the list-adapter library the code names under readable names (not served): one view
// type of a DelegateListAdapter, chosen by the item's class; createView makes an item view, bindView shows an item.
// As an AdapterDelegateBase (a cb.a_2) it also serves the adapters of the other name sets.
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegate.AdapterDelegateBase

abstract class ViewDelegate : AdapterDelegateBase<Any, ViewGroup>() {
    /** The adapter this delegate is registered with ([DelegateListAdapter.register] sets it) */
    lateinit var adapter: DelegateListAdapter

    /** The adapter's current items */
    val items: List<Any> get() = adapter.getItems()

    abstract fun createView(context: Context): View

    abstract fun bindView(view: View, item: Any)

    /** The adapter position of an item view, RecyclerView.NO_POSITION while it is not shown */
    fun adapterPosition(view: View): Int =
        (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION

    override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(createView(context)) {}

    override fun c(holder: RecyclerView.ViewHolder, item: Any) = bindView(holder.itemView, item)
}
