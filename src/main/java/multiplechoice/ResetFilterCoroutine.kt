/*
 * Re-emits the selection store's items without changing the store.
 */
package multiplechoice

suspend fun MultipleChoiceDetailViewModel.reset() {
    selectionFlow.emit(selectionStore.items)
}
