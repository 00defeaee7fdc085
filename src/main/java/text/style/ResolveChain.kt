/*
 * Builds a chain of Compose State snapshots, where each link remembers its state's value at
 * creation and points to a parent link. isResolved reports whether any state in the chain has
 * changed since its link was made.
 */
package text.style

import androidx.compose.runtime.State
import suggest.SearchActions.ClearTextHistoryAction
import suggest.SearchActions.RemoveHistoryItemHandler
import suggest.SearchActions.TextSuggestClickHandler

class ResolveChain {
    val resolveResult: Any?
    val parent: Any?
    val expectedValue: Any?

    constructor(
        clearAction: ClearTextHistoryAction,
        suggestClickHandler: TextSuggestClickHandler,
        removeItemHandler: RemoveHistoryItemHandler
    ) {
        resolveResult = suggestClickHandler
        parent = removeItemHandler
        expectedValue = clearAction
    }

    constructor(resolveResult: State<*>, parent: ResolveChain?) {
        this.resolveResult = resolveResult
        this.parent = parent
        // Changes are detected by identity (===), so a new but equal value counts as changed. For
        // example, if link A's parent is B and only B's value changed, A.isResolved() returns
        // true.
        expectedValue = resolveResult.value
    }

    // True when the value differs from the one captured at creation, or when the next link returns true.
    fun isResolved(): Boolean {
        if ((resolveResult as State<*>).value === expectedValue) {
            val next = parent as ResolveChain?
            if (next == null || !next.isResolved()) {
                return false
            }
        }
        return true
    }
}
