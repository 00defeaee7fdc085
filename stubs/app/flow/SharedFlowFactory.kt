// Thin class under the used readable name of an R8-merged static helper; create hands on to kotlinx.coroutines'
// MutableSharedFlow with its default arguments.
package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

object SharedFlowFactory {
    /** MutableSharedFlow() */
    @JvmStatic
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow()
}
