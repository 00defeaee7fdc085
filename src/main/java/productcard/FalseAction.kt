/*
 * Shared predicate returning false; default for ProductCardItem's onboarding check.
 */
package productcard

object FalseAction : () -> Boolean {
    override fun invoke(): Boolean =
        false
}
