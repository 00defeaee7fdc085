/*
 * Routes a clicked suggestion by its isFinal flag. Final ones go to pendingSuggestions, which
 * handleChosenAddress returns as the result. Others go to suggestionClicks, which fills the search
 * field.
 */
package address.suggestion

import models.Suggestion
import models.isFinal

class ChosenSuggestionHandler(
    private val viewModel: AddressSuggestionViewModel
) : (Suggestion) -> Unit {

    override fun invoke(suggestion: Suggestion) {
        if (suggestion.isFinal) viewModel.pendingSuggestions.tryEmit(suggestion)
        else viewModel.suggestionClicks.tryEmit(suggestion)
    }
}
