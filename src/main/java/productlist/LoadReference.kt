package productlist

import coroutines.launchInScope

class LoadReference(private val viewModel: ProductListViewModel) : Function0<Unit> {
    override fun invoke() {
        // Each call launches a new load in the view model's scope.
        launchInScope(viewModel) { viewModel.loadCoroutine() }
    }
}
