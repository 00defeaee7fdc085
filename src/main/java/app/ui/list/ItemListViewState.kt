package app.ui.list

/**
 * The rows' titles, in the order ItemList draws them.
 */
internal data class ItemListViewState(
    val items: List<String>,
)
