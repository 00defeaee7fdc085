/*
 * Binds an item to a nullable callback as a no-argument function; a null callback does nothing.
 */
package app.ui.status

import action.StatusAction

class CallbackInvoker(
    private val callback: ((StatusAction) -> Unit)?,
    private val item: StatusAction,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(item)
    }
}
