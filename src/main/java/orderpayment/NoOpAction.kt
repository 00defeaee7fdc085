/*
 * A shared no-argument callback whose call does nothing at all.
 */
package orderpayment

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
