/*
 * Emits slots 0 and 1 of the array as a pair; fewer than two slots throws, and any extra slots are
 * ignored.
 */
package app.catalog

import kotlinx.coroutines.flow.FlowCollector

class CombineFlowsTransform {
    suspend fun transform(collector: FlowCollector<Pair<List<Long?>?, List<Long?>?>>, array: Array<List<Long?>?>) : Any? {
        val l1 = array[0]
        val l2 = array[1]
        collector.emit(Pair(l1, l2))
        return Unit
    }
}
