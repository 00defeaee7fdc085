/*
 * Wraps a string set as a predicate that reports whether a key is in it.
 */
package app.deeplink3

internal class ContainsFunction(private val set: Set<String>) : (String) -> Boolean {
    override fun invoke(key: String): Boolean = key in set
}
