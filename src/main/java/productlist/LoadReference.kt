/*
 * Wraps loadCoroutine as a no-argument function launched in the view model scope.
 */
package productlist

import viewmodel.launchInViewModelScope

class LoadReference(private val viewModel: ProductListViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.launchInViewModelScope { viewModel.loadCoroutine() }
    }
}
