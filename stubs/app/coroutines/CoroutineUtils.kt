// Thin class under the used readable name of an R8-merged static helper; isActive hands on to kotlinx.coroutines'
// CoroutineScope.isActive.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object CoroutineUtils {
    /** CoroutineScope.isActive */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
