package product.actions

/**
 * Predicate returning whether product is adult and age is not confirmed yet
 */
class AgeNotConfirmedPredicate(
    val dependencies: MainPageDependencies
) : (Boolean) -> Boolean {

    override fun invoke(isAdult: Boolean): Boolean {
        // A null confirmation counts as not confirmed, so adult products stay gated.
        return isAdult && (dependencies.isAgeConfirmed() != true)
    }
}
