// Small working replacement (the list-adapter library is not served): a RecyclerView adapter whose items are shown
// by the cb.a_2 delegate registered for their class (D); d (or items) sets the items, j redraws them. The code passes no
// diff callback (null).
package cb

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class c_2(@Suppress("UNUSED_PARAMETER") diffCallback: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val types = ArrayList<Class<*>>()
    private val delegates = ArrayList<a_2<Any?, RecyclerView.ViewHolder>>()
    /** The items shown; setting them redraws the list */
    var items: List<Any?> = emptyList()
        set(value) {
            field = value.toList()
            notifyDataSetChanged()
        }

    /** Shows items of class type (and its subclasses) with delegate */
    @Suppress("UNCHECKED_CAST")
    fun D(type: Class<*>, delegate: a_2<*, *>) {
        types.add(type)
        delegates.add(delegate as a_2<Any?, RecyclerView.ViewHolder>)
    }

    /** Sets the items and redraws them */
    fun d(newItems: List<Any?>) {
        items = newItems
    }

    /** notifyDataSetChanged */
    fun j() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = types.indexOfFirst { it.isInstance(item) }
        check(type >= 0) { "No delegate for item at $position: ${item?.javaClass}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].d(parent.context, parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].c(holder, items[position])
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewDetached(holder)
    }
}
