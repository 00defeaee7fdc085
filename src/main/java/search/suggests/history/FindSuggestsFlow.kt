/*
 * Maps each list of texts from upstream to text suggests for the query fixed at construction.
 * There is one emission per upstream list.
 */
package search.suggests.history

import app.model2.TextData
import app.search.suggest2.SearchQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.suggest.TextSuggest
import search.suggest.toTextSuggests

class FindSuggestsFlow(
    private val upstream: Flow<List<TextData>>,
    private val query: SearchQuery,
) : Flow<List<TextSuggest>> {

    override suspend fun collect(collector: FlowCollector<List<TextSuggest>>) {
        // Upstream is collected again for each collector, and nothing is cached between
        // collections.
        upstream.collect { queries ->
            collector.emit(queries.toTextSuggests(query))
        }
    }
}
