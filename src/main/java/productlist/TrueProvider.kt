/*
 * Provider function that returns true on every call, for places that expect a Boolean supplier.
 */
package productlist

object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
