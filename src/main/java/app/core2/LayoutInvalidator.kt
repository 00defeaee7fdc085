/*
 * A callback that invalidates a layout node's measurement only when the node reports itself valid,
 * shared through one INSTANCE.
 */
package app.core2

class LayoutInvalidator : Function1<LayoutNode, Unit> {
    override fun invoke(layoutNode: LayoutNode) {
        if (layoutNode.isValid()) {
            layoutNode.invalidateMeasurement()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = LayoutInvalidator()
    }
}
