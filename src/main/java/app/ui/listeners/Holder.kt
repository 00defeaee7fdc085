package app.ui.listeners

import android.view.View

/** A list row that handles taps on its own views; [onClick] hands a tap to the row. */
abstract class Holder {

    abstract fun onClick(view: View)

    companion object {
        fun onClick(holder: Holder, view: View) {
            holder.onClick(view)
        }
    }
}
