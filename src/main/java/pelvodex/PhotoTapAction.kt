/*
 * Stores an index and, when invoked, hands it to the given callback.
 */
package pelvodex

class PhotoTapAction(
    private val index: Int, private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
