/*
 * Reads the item at the index, then always returns null; an out-of-range index throws.
 */
package app.productcard

class NullItemProvider(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
