/*
 * Calls request on the held FocusState each time run is called.
 */
package app.auth.dialog

import focus.FocusState

class VerifyCodeContentCoroutine(
    private val state: FocusState
) {
    fun run() {
        state.request()
    }
}
