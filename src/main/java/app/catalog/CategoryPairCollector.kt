/*
 * Passes only the first list of each pair, null included, to showCategories and drops the second
 * list.
 */
package app.catalog

import kotlinx.coroutines.flow.FlowCollector

class CategoryPairCollector(private val categoryFragment: CategoryFragment) : FlowCollector<Pair<List<Long?>?, List<Long?>?>> {
    override suspend fun emit(value: Pair<List<Long?>?, List<Long?>?>) {
        val (l1, _) = value
        categoryFragment.showCategories(l1)
    }
}
