/*
 * Turns each list of viewed products from the upstream flow into one suggestion group and passes
 * it downstream. Collecting this flow collects the upstream through a ViewedProductsCollector that
 * wraps the downstream collector. Nothing runs until collect is called, and each upstream emission
 * yields exactly one QueryGroup.
 */
package search.history

import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model2.LookedData
import app.search.suggest2.SearchQuery
import app.search.suggest2.SuggestGroup
import search.suggest.ProductSuggest

class ViewedProductsFlow(
    val upstream: Flow<List<LookedData>>,
    val config: SearchHistoryConfig,
) : Flow<SuggestGroup.QueryGroup> {

    override suspend fun collect(collector: FlowCollector<SuggestGroup.QueryGroup>) {
        upstream.collect(ViewedProductsCollector(collector, config))
    }

    class ViewedProductsCollector(
        val downstream: FlowCollector<SuggestGroup.QueryGroup>,
        val config: SearchHistoryConfig,
    ) : FlowCollector<List<LookedData>> {

        override suspend fun emit(value: List<LookedData>) {
            // A new SearchQuery with a random id is made for each emission and shared by every
            // product suggestion in it.
            val searchQuery = SearchQuery("", Random.nextInt())
            val products = value.map { product ->
                ProductSuggest(
                    product.productId,
                    product.title,
                    product.fullPrice,
                    product.sellPrice,
                    false,
                    product.image,
                    searchQuery
                )
            }
            downstream.emit(SuggestGroup.QueryGroup(products))
        }
    }
}
