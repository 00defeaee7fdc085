// The used R8 name of kotlinx.coroutines MainCoroutineDispatcher.
package kotlinx.coroutines

typealias r1_2 = MainCoroutineDispatcher
