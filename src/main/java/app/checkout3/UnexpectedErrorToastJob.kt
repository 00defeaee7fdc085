/*
 * Feeds every unexpected-error signal from the view model into an UnexpectedErrorToastEmitter for
 * the fragment.
 */
package app.checkout3

class UnexpectedErrorToastJob(
    private val fragment: CheckoutFragment
) {

    suspend fun run() {
        fragment.viewModel.unexpectedError.collect(
            UnexpectedErrorToastEmitter(fragment)
        )
    }
}
