/*
 * Writes a clicked, non-final suggestion's title into the search field and moves the cursor to its
 * end.
 */
package address.suggestion

suspend fun AddressSuggestionBottomFragment.handleSuggestionText() {
    viewModel.suggestionClicks.collect { suggestion ->
        binding.searchAddress.setText(suggestion.title)
        binding.searchAddress.setSelection(suggestion.title.length)
    }
}
