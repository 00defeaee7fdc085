// The used R8 name of kotlinx.coroutines' MainCoroutineDispatcher.immediate: A1.
package kotlinx.coroutines

fun MainCoroutineDispatcher.A1(): MainCoroutineDispatcher = immediate
