/*
 * Drops the view and passes only the position to callback; it is visible only within its module.
 */
package app.list.handlers

import android.view.View

internal class IndexSelectHandler(private val callback: (Int) -> Unit) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        callback(position)
    }
}
