/*
 * Ignores the given items and emits everything viewModel.messageStore() yields, obtained anew on
 * each transform call.
 */
package app.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestCartItems(private val viewModel: MainViewModel) {
    suspend fun FlowCollector<Any?>.transform(items: List<*>) {
        emitAll(viewModel.messageStore())
    }
}
