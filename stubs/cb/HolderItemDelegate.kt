// The list-adapter library's item delegate under its readable name (the library is not served): a cb.a_2 whose
// view holder is a plain RecyclerView.ViewHolder; onCreateHolder makes it (a_2.d), onBind binds an item (a_2.c).
package cb

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class HolderItemDelegate<T> : a_2<T, RecyclerView.ViewHolder>() {
    abstract fun onCreateHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun onBind(holder: RecyclerView.ViewHolder, item: T)

    final override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder = onCreateHolder(context, parent)

    final override fun c(holder: RecyclerView.ViewHolder, item: T) = onBind(holder, item)
}
