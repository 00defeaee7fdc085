/*
 * Holds a suggest, its impression handler, a visibility threshold and a ready callback.
 */
package suggest.ui

import search.suggest.SearchSuggest

class SuggestImpression<S : SearchSuggest>(
    val suggest: S,
    val onSuggestImpression: (suggest: S, index: Int) -> Unit
) {
    /**
     * Passed to trackShown as its threshold.
     */
    val visibilityPercent = 60
    val callback = ImpressionCallback(this)
}
