/*
 * For each suggestion list the view model emits, this hands the list to the adapter and refreshes
 * it. It then shows the result list and hides the notification text.
 */
package address.suggestion

import adapters.SuggestionAdapter
import android.view.View

suspend fun AddressSuggestionBottomFragment.handleSuggestionResponse(adapter: SuggestionAdapter) {
    viewModel.suggestions.collect { items ->
        adapter.items = items
        adapter.refresh()
        binding.resultRecycler.visibility = View.VISIBLE
        binding.notificationTextView.visibility = View.GONE
    }
}
