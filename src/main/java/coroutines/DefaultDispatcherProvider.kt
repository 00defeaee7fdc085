/*
 * Supplies one fixed pair of dispatchers to code that depends on DispatcherProvider; both values
 * are set once, when the object is initialized.
 */
package coroutines

import kotlinx.coroutines.A1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.m_2
import kotlinx.coroutines.q0_2

object DefaultDispatcherProvider : DispatcherProvider {

    override val main: MainCoroutineDispatcher = m_2.a.also { it.A1() }

    override val default: CoroutineDispatcher = q0_2.b

}
