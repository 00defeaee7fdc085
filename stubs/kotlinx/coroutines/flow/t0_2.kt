// Under the used R8 name: kotlinx.coroutines' filterNotNull (the flow without its null values).
package kotlinx.coroutines.flow

fun <T : Any> t0_2(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
