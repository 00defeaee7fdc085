/*
 * Waits 300 ms and then applies the parent's id; cancelling the coroutine during the wait skips
 * the update.
 */
package app.catalog

import app.tree.TreeNode
import kotlinx.coroutines.delay

class UpdateParentSuspend(private val categoryFragment: CategoryFragment, private val parent: TreeNode) {
    suspend fun run(): Any? {
        delay(300L)
        categoryFragment.applyUpdate(parent.id)
        return Unit
    }
}
