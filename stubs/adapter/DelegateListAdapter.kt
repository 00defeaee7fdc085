// Small working stand-in for the list-adapter library the code names under readable names (not served): a
// RecyclerView adapter whose items are shown by the ViewDelegate registered for their class. The diff callback
// the code passes (null) is not used: setItems redraws the list.
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DelegateListAdapter(@Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<Any>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val types = ArrayList<Class<*>>()
    private val delegates = ArrayList<ViewDelegate>()
    private var list: List<Any> = emptyList()

    /** Shows items of class type (and its subclasses) with delegate */
    fun register(type: Class<*>, delegate: ViewDelegate) {
        types.add(type)
        delegates.add(delegate)
        delegate.adapter = this
    }

    open fun getItems(): List<Any> = list

    open fun setItems(value: List<Any>) {
        list = value.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = getItems().size

    override fun getItemViewType(position: Int): Int {
        val item = getItems()[position]
        val type = types.indexOfFirst { it.isInstance(item) }
        check(type >= 0) { "No delegate for item at $position: ${item.javaClass}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(delegates[viewType].createView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].bindView(holder.itemView, getItems()[position])
    }
}
