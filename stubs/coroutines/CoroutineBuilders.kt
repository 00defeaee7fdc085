// R8-merged helper class (the used name): only the members the compiled callers here call, each handing on
// to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.CoroutineScope

object CoroutineBuilders {
    /** kotlinx.coroutines.runBlocking. */
    @JvmStatic fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
