/*
 * Coroutine body for resending the code: it sends AuthEffect.Retry through the view model's
 * effects, and only then saves the state's login through stringSaver.
 */
package app.auth.dialog

import kotlinx.coroutines.CoroutineScope

internal class ResendCodeCoroutine(
    private val viewModel: AuthDialogViewModel,
    private val state: AuthState.EnterOtpCode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.send(AuthEffect.Retry)
        viewModel.stringSaver.save(state.login)
    }
}
