/*
 * Builds a FilterHolder from three scope lookups: context, feature switch and config loader. Each
 * is resolved by its constructor parameter type, and supplied parameters are ignored.
 */
package app.di18

import filters.FilterHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoordinatorFactory : Function2<Scope, ParametersHolder, FilterHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = FilterHolder(
        context = module.get(),
        featureSwitch = module.get(),
        configLoader = module.get(),
    )
}
