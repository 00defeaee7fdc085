// Small working stand-in for the list-adapter library the code names under readable names (not served): the
// adapter.ViewDelegate under the names bind/createView(Context) that its other callers use.
package delegates

import android.view.View

abstract class ViewDelegate : adapter.ViewDelegate() {
    abstract fun bind(view: View, data: Any)

    override fun bindView(view: View, item: Any) = bind(view, item)
}
