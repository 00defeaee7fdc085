package wg

/**
 * The search bar's callbacks: the back button, each edit of the query, and the search the keyboard
 * action starts.
 */
class SearchBarActions(
    val onBackClick: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val onSearch: (String) -> Unit,
)
