/*
 * Ends loading and raises the loading-error flag when invoked.
 */
package app.cart2

class ErrorHandlerCoroutine(
    private val viewModel: ProductAddToCartViewModel
) {
	operator fun invoke() {
		viewModel.setLoading(false)
		viewModel.isLoadingErrorState.value = true
	}
}
