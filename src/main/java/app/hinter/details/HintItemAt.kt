/*
 * Returns null for every index after reading items[index], so an out-of-range index throws.
 */
package app.hinter.details

internal class HintItemAt(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
