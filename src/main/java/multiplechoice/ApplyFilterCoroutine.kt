/*
 * Pushes the shared store's current items to its selection event stream.
 */
package multiplechoice

suspend fun MultipleChoiceDetailViewModel.apply() {
    holder.selectionEvents.emit(holder.filtersStore.items)
}
