// kotlinx.coroutines member of an R8-merged helper (only the member ViewStateComposition calls is
// here): whether a scope's job is active.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object CoroutineUtils {
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
