/*
 * Turns each list of texts from upstream into text suggests wrapped in a BrandGroup. The flow is
 * cold: upstream is collected again for every collector.
 */
package search.suggests.history

import app.model2.TextData
import app.search.suggest2.SearchQuery
import app.search.suggest2.SuggestGroup.BrandGroup
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.suggest.toTextSuggests

class CachedSuggestsFlow(
    private val upstream: Flow<List<TextData>>,
) : Flow<BrandGroup> {

    override suspend fun collect(collector: FlowCollector<BrandGroup>) {
        // Each emission builds a new SearchQuery with an empty query string and a fresh random
        // second argument.
        upstream.collect { queries ->
            collector.emit(
                queries.toTextSuggests(
                    searchQuery = SearchQuery(
                        query = "",
                        Random.nextInt()
                    )
                ).let(::BrandGroup)
            )
        }
    }
}
