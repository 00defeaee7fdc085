/*
 * Adapts a SuggestImpression to an index callback, reporting its suggest with the given index.
 */
package suggest.ui

import search.suggest.SearchSuggest

class ImpressionCallback<S : SearchSuggest>(
    val impression: SuggestImpression<S>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        impression.onSuggestImpression(impression.suggest, index)
    }
}
