package cydato.limit.webpage

class CydatoLimitLoader(
    private val viewModel: CydatoLimitWebViewViewModel,
) {
    /**
     * isLoading is set around the call; if loadLimit throws, it stays true.
     */
    suspend fun load() {
        viewModel.isLoading.value = true
        viewModel.limitState.value = viewModel.interactor.fetch("example://")
        viewModel.isLoading.value = false
    }
}
