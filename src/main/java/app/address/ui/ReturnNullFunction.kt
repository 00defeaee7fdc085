/*
 * A function object that ignores its argument and returns null.
 */
package app.address.ui

/**
 * The Nothing? return type means null is the only value it can return.
 */
object ReturnNullFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
