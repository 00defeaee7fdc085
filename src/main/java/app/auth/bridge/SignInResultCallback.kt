/*
 * Adapts a ResetStateAction to ResultListener, running it on any result and ignoring the value.
 */
package app.auth.bridge

import app.navigation3.ResultListener
import pepsi.ResetStateAction

class SignInResultCallback(private val callback: ResetStateAction) : ResultListener {

    override fun onResult(result: Any) {
        return callback.invoke()
    }
}
