/*
 * Wraps SignInContent so that the state and action handler captured at construction can be invoked
 * inside composition.
 */
package app.login.phone

import androidx.compose.runtime.Composable
import signin2.SignInAction
import signin2.SignInState

class SignInContentComposable(
    private val state: SignInState,
    private val onAction: (SignInAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        SignInContent(state = state, onAction = onAction)
    }
}
