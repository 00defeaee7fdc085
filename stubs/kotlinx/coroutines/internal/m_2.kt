// Thin class under the used R8 name: kotlinx.coroutines MainDispatcherLoader (a is the main dispatcher).
package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object m_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
