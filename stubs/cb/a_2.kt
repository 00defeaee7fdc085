// Small working replacement (the list-adapter library is not served): one view type of a cb.c_2 adapter, chosen
// by the item's class; d creates its view holder, c binds an item to it.
package cb

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class a_2<T, VH : RecyclerView.ViewHolder> {
    abstract fun d(context: Context, parent: RecyclerView): VH

    abstract fun c(holder: VH, item: T)

    /** The holder's view left the window */
    open fun onViewDetached(holder: VH) {}
}
