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
        // Back to the filters screen that opened the sort, where apply hands the sort to the list (the filters
        // are no flow of their own here, so the root would be the tab's first screen).
        fragment.router.value.exit()
    }
}
