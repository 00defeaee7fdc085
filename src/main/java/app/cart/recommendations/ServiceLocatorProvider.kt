package app.cart.recommendations

import app.experiment.base.DependencyContainer

class ServiceLocatorProvider(
    val registry: av.a_2,
) : Function0<DependencyContainer> {
    override fun invoke(): DependencyContainer {
        // Uses the component's own scope when it has one, otherwise the root scope.
        val scope = if (registry is av.b_2) registry.b() else registry.getKoin().a.d
        // Resolves DependencyContainer from the chosen scope with no qualifier and no parameters.
        return scope.a(null, DependencyContainer::class, null)
    }
}
