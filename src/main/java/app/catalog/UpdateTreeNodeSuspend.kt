/*
 * Pauses 300 ms, then applies the node's current id; a cancelled pause means no update happens.
 */
package app.catalog

import app.tree.TreeNode
import kotlinx.coroutines.delay

class UpdateTreeNodeSuspend(private val categoryFragment: CategoryFragment, private val node: TreeNode) {
    suspend fun run(): Any? {
        delay(300L)
        categoryFragment.applyUpdate(node.id)
        return Unit
    }
}
