/*
 * Turns each edited phone string into a SignInAction.UpdatePhone event and sends it.
 */
package app.auth.dialog

import signin2.SignInAction

internal class PhoneChangeEmitter(
    private val onEvent: (SignInAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        onEvent(SignInAction.UpdatePhone(it))
    }
}
