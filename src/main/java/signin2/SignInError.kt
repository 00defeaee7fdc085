/*
 * Sign-in errors; its only case carries an integer message id.
 */
package signin2

sealed class SignInError {
    data class ShowError(val messageId: Int): SignInError()
}
