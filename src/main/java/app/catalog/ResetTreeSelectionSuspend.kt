/*
 * After a 300 ms pause, applies update id 0; if the coroutine is cancelled during the pause, the
 * update is skipped.
 */
package app.catalog

import kotlinx.coroutines.delay

class ResetTreeSelectionSuspend(private val categoryFragment: CategoryFragment) {
    suspend fun run(): Any? {
        delay(300L)
        categoryFragment.applyUpdate(0L)
        return Unit
    }
}
