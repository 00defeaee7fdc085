// The used R8 name of the IO dispatcher's type (internal to kotlinx.coroutines): a CoroutineDispatcher.
package kotlinx.coroutines.scheduling

typealias b_2 = kotlinx.coroutines.CoroutineDispatcher
