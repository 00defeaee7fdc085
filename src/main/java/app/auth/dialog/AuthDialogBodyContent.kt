/*
 * Holds a column scope, the phone-number state and two callbacks. When invoked, it draws
 * PolicyBlock in that scope with onBack as the third argument.
 */
package app.auth.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import signin2.SignInAction

internal class AuthDialogBodyContent(
    private val scope: ColumnScope,
    private val state: AuthState.EnterPhoneNumber,
    private val onEvent: (SignInAction) -> Unit,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        scope.PolicyBlock(state, onEvent, onBack)
    }
}
