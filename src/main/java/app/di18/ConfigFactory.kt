/*
 * Builds a SourceHolder whose source is resolved from the scope by the constructor's parameter
 * type and ignores supplied parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import source.wrapper.SourceHolder

object ConfigFactory1 : Function2<Scope, ParametersHolder, SourceHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = SourceHolder(
        source = module.get(),
    )

}
