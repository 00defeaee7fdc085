/*
 * Runs the view model's account token check and catches any Exception it throws, passing it on to
 * two calls.
 */
package app.checkout3

class CheckTokenCoroutine(
    private val viewModel: CheckoutViewModel
) {

    suspend fun invokeSuspend() {
        with(viewModel) {
            try {
                accountTokenChecker.check()
            } catch (e: Exception) {
                nm0.a_2.a.e(e)
                bi.d_2.a().b(e)
            }
        }
    }
}
