/*
 * Shared no-argument callback whose invoke does nothing at all.
 */
package productcard

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
