/*
 * Supplies the binding for ProductCountListener by building a ProductListPager from the experiment
 * flags in scope; it ignores any injection parameters.
 */
package motivation.di

import melvono.ProductListPager
import experiments.ExperimentFlagBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewStateFactory : Function2<Scope, ParametersHolder, ProductListPager> {
    override fun invoke(
        factory: Scope,
        viewStates: ParametersHolder,
    ): ProductListPager = ProductListPager(
        factory.get(ExperimentFlagBase::class, null, null)
    )
}
