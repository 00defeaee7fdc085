/*
 * Replaces the whole selected-id set held in selectedIdsFlow with checkedItemIds. Nothing is
 * merged.
 */
package app.cart

internal fun selectItem(
    cartViewModel: CartViewModel,
    checkedItemIds: Set<Int>
) {
    cartViewModel.selectedIdsFlow.value = checkedItemIds
}
