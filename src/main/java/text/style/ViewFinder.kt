package text.style

import search.suggest.TextSuggest

/**
 * The text suggests history's callbacks: clearing it all, a tap on an entry, and removing one
 * entry.
 */
class ViewFinder(
    val clearAllHistory: () -> Unit,
    val onHistoryItemClicked: (TextSuggest) -> Unit,
    val onHistoryItemDelete: (TextSuggest) -> Unit,
)
