package searchheader

import search.suggestion.SearchSuggestion

/**
 * The header above a product list's results: not yet known, hidden, failed, or loaded (with a
 * suggestion or without).
 */
sealed class SearchHeaderState {

    object Idle : SearchHeaderState()

    object Hidden : SearchHeaderState()

    object Error : SearchHeaderState()

    open class Loaded : SearchHeaderState()

    class WithSuggestion(val suggestion: SearchSuggestion) : Loaded()
}
