/*
 * Shows the unexpected-error message, with flag true, on every errorEvents emission.
 */
package address.suggestion

import uz.uzum.app.R

suspend fun AddressSuggestionBottomFragment.handleErrorState() {
    viewModel.errorEvents.collect {
        showMessage(R.string.unexpected_error, true)
    }
}
