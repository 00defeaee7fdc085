/*
 * A callback that does nothing, for when no reaction is needed.
 */
package orderpayment

object EmptyAction : () -> Unit {

    override fun invoke() {

    }
}
