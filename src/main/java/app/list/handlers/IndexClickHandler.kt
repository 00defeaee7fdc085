/*
 * Adapts a (View, Int) listener so that callback receives only the position.
 */
package app.list.handlers

import android.view.View

class IndexClickHandler(private val callback: (Int) -> Unit) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        callback(position)
    }

}
