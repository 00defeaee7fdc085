// The list-adapter library's item delegate that works on a plain view (not served): a cb.a_2 whose view holder
// holds the view onCreateView makes; onBindView shows an item in it.
package cb

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewItemDelegate<T> : a_2<T, RecyclerView.ViewHolder>() {
    abstract fun onCreateView(context: Context): View

    abstract fun onBindView(view: View, item: T)

    final override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(onCreateView(context)) {}

    final override fun c(holder: RecyclerView.ViewHolder, item: T) = onBindView(holder.itemView, item)
}
