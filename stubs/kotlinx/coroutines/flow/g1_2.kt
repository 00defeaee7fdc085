// Under the used R8 name: kotlinx.coroutines' SafeFlow, the flow { } builder's flow.
package kotlinx.coroutines.flow

class g1_2<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
