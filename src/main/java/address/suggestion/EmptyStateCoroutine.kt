/*
 * Shows the empty-suggestion message, with flag false, every time clearEvents emits.
 */
package address.suggestion

import uz.uzum.app.R

suspend fun AddressSuggestionBottomFragment.handleEmptyState() {
    viewModel.clearEvents.collect {
        showMessage(R.string.courier_delivery_street_empty_suggestion_text, false)
    }
}
