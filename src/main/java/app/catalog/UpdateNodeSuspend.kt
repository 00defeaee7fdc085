/*
 * After a 300 ms pause, applies the node's id, read only after the pause; cancellation skips it.
 */
package app.catalog

import app.tree.TreeNode
import kotlinx.coroutines.delay

class UpdateNodeSuspend(private val categoryFragment: CategoryFragment, private val node: TreeNode) {
    suspend fun run(): Any? {
        delay(300L)
        categoryFragment.applyUpdate(node.id)
        return Unit
    }
}
