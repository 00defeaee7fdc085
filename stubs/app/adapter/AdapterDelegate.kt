// Small working stand-in for the list-adapter library's delegate under the readable name the code uses (not
// served): a cb.a_2 for any item; createViewHolder and bind are its d and c.
package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cb.a_2

abstract class AdapterDelegate : a_2<Any, RecyclerView.ViewHolder>() {
    abstract fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun bind(holder: RecyclerView.ViewHolder, item: Any)

    override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder = createViewHolder(context, parent)

    override fun c(holder: RecyclerView.ViewHolder, item: Any) = bind(holder, item)
}
