/*
 * Binds a fixed index to an index callback, exposing it as a parameterless function.
 */
package pelvodex

class PhotoSelectAction(
    private val index: Int,
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
