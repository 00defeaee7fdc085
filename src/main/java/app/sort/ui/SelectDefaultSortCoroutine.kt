package app.sort.ui

class SelectDefaultSortCoroutine(private val fragment: SortFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel.value
        // The latest replayed list is used. With no list, or no selected row, nothing is saved
        // before navigating back.
        viewModel.sortState.replayCache.firstOrNull()?.let { sortStates ->
            sortStates.filter { it.isSelected }.firstOrNull()
                ?.sortState
                ?.also {sortType->
                    val sortPrefs = viewModel.sortPrefs
                    sortPrefs.filtersStore.pivot = sortType
                    sortPrefs.state.value = sortType
                }
        }
        fragment.router.value.backToRoot()
    }
}
