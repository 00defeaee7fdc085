// kotlinx.coroutines member of an R8-merged helper (only the member the screens' view models call
// is here): a MutableSharedFlow with the library's defaults.
package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

object SharedFlowFactory {
    @JvmStatic
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow()
}
