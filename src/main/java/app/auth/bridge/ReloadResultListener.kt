/*
 * Adapts a reload callback to a router result listener. Any result triggers the callback, and the
 * result value itself is ignored.
 */
package app.auth.bridge

import app.navigation3.ResultListener
import ui.paymentoptions.ReloadCallback

class ReloadResultListener(
    private val callback: ReloadCallback
) : ResultListener {

    override fun onResult(result: Any) {
        callback()
    }
}
