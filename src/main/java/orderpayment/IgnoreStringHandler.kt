/*
 * A string callback that ignores its argument and does nothing.
 */
package orderpayment

object IgnoreStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
