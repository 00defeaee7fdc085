/*
 * Ignores the shown flag and, on each transform call, emits every list from a new flow obtained
 * from categoriesSource.
 */
package app.viewmodels

import bottomnav.BottomNavItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestCategories(
    private val categoriesSource: () -> Flow<List<BottomNavItem>>
) {
    suspend fun FlowCollector<List<BottomNavItem>>.transform(shown: Boolean) {
        emitAll(categoriesSource())
    }
}
