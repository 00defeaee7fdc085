package cydato.limit.webpage

class CydatoLimitLoader(
    private val viewModel: CydatoLimitWebViewViewModel,
) {
    /**
     * isLoading is set around the call and is reset even if the fetch throws.
     */
    suspend fun load() {
        viewModel.isLoading.value = true
        try {
            viewModel.limitState.value = viewModel.interactor.fetch("example://")
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
