// Small working stand-in for the list-adapter library the code names under readable names (not served): a
// ViewDelegate (adapter.ViewDelegate) typed by its view (V) and item (T); create makes the view, bind shows an item.
package delegates

import adapter.ViewDelegate
import android.content.Context
import android.view.View

abstract class ItemViewDelegate<V : View, T> : ViewDelegate() {
    abstract fun create(context: Context): View

    abstract fun bind(view: V, item: T)

    override fun createView(context: Context): View = create(context)

    @Suppress("UNCHECKED_CAST")
    override fun bindView(view: View, item: Any) = bind(view as V, item as T)
}
