/*
 * Indexes items, throwing for an out-of-range index, and returns null otherwise.
 */
package orders.checkweb

private class ItemAccessLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
