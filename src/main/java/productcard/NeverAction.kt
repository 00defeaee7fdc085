/*
 * Shared predicate whose invoke returns false, just like FalseAction.
 */
package productcard

object NeverAction : () -> Boolean {
    override fun invoke(): Boolean =
        false
}
