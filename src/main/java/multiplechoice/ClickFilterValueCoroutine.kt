/*
 * Re-emits the selection store's items so derived flows recompute.
 */
package multiplechoice

suspend fun MultipleChoiceDetailViewModel.clickOnFilterValue() {
    selectionFlow.emit(selectionStore.items)
}
