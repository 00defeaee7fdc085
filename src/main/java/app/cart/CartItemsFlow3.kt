/*
 * Re-emits each list from the source flow wrapped in Maybe.Present, so downstream collectors
 * receive Maybe values.
 */
package app.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.api.model.ItemCardSmall

class CartItemsFlow3(private val source: CartItemsFlow2): Flow<Maybe<List<ItemCardSmall>>> {
    override suspend fun collect(collector: FlowCollector<Maybe<List<ItemCardSmall>>>) {
        source.collect(MappingCollector(collector))
    }
    
    private class MappingCollector<T>(val collector : FlowCollector<Maybe<List<ItemCardSmall>>>) : FlowCollector<T> {
        /**
         * The cast checks only that the value is a List, because element types are erased at
         * runtime; a value that is not a List throws ClassCastException.
         */
        override suspend fun emit(value: T) = collector.emit((Maybe.Present<List<ItemCardSmall>>((value as List<ItemCardSmall>))))
    }
}
