package app.di18

import app.auth.bridge.ProductNavigatorImpl
import app.feature.flags.FeatureGate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateHolderFactory : Function2<Scope, ParametersHolder, ProductNavigatorImpl> {
    /**
     * FeatureGate must be resolvable from the calling scope, or this throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductNavigatorImpl {
        return ProductNavigatorImpl(scope.get<FeatureGate>())
    }

}
