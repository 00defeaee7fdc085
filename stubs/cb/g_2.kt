// The list-adapter library's view delegate under its R8 name (the library is not served): a delegate.ItemViewDelegate
// whose j makes the item view and i binds an item to it.
package cb

import android.content.Context
import android.view.View
import delegate.ItemViewDelegate

abstract class g_2 : ItemViewDelegate<Any?>() {
    abstract fun j(context: Context): View

    abstract fun i(view: View, item: Any?)

    final override fun createView(context: Context): View = j(context)

    final override fun bindView(view: View, item: Any?) = i(view, item)
}
