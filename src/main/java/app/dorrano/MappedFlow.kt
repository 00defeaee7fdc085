/*
 * A Flow that re-emits each PagingData from upstream flattened, so a CardBlock becomes its
 * products and other blocks pass through one by one. Upstream is collected only while this flow is
 * collected.
 */
package app.dorrano

import androidx.paging.PagingData
import androidx.paging.flatMap
import app.home.blocks.HomeBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<PagingData<HomeBlock>>) : Flow<PagingData<Any>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Any>>) =
        upstream.collect(MappedFlowCollector(collector))

    private class MappedFlowCollector(private val downstream: FlowCollector<PagingData<Any>>) :
        FlowCollector<PagingData<HomeBlock>> {
        override suspend fun emit(value: PagingData<HomeBlock>) = downstream.emit(
            value.flatMap { item -> ItemsFlowMapper()(item) }
        )
    }
}
