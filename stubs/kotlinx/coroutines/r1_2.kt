// The used R8 name of kotlinx.coroutines MainCoroutineDispatcher.
package kotlinx.coroutines

typealias r1_2 = MainCoroutineDispatcher

/** R8 name of MainCoroutineDispatcher.immediate. */
fun MainCoroutineDispatcher.A1(): MainCoroutineDispatcher = immediate
