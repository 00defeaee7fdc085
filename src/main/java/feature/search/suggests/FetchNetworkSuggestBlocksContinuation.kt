package feature.search.suggests

import app.search.suggest2.SearchQuery

/**
 * Keeps label, saved arguments and result between suspensions of handleFetchNetworkSuggestBlocks.
 */
class FetchNetworkSuggestBlocksContinuation(private val self: SearchSuggestsViewModel) {
    var viewModel: SearchSuggestsViewModel? = null
    var request: SearchQuery? = null
    var result: Any? = null

    var label = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks that the call resumes a suspended run.
        this.label = this.label or Int.MIN_VALUE
        return self.handleFetchNetworkSuggestBlocks(null, null, this)
    }
}
