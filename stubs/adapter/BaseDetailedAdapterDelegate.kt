// Small working stand-in for the list-adapter library the code names under readable names (not served): a
// ViewDelegate typed by its item (T) and view (V); bindDetail shows an item in its view.
package adapter

import android.content.Context
import android.view.View

abstract class BaseDetailedAdapterDelegate<T, V : View> : ViewDelegate() {
    abstract override fun createView(context: Context): V

    abstract fun bindDetail(view: V, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun bindView(view: View, item: Any) = bindDetail(view as V, item as T)
}
