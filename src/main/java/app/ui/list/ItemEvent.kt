package app.ui.list

sealed interface ItemEvent {
    /**
     * A tap on the row at this position of ItemListViewState.items.
     */
    data class Click(val index: Int) : ItemEvent
}
