/*
 * Adapts an index callback into a no-argument action bound to one index.
 */
package pelvodex

class PhotoClickAction(
    private val index: Int, private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
