/*
 * Supplies Koin parameters for resolving ProductScreenNavigator, passing only the host taken from
 * the container params.
 */
package rennemex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import productshop.api.Container

class ContainerDependencyProvider(
    private val params: Container.Params,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(params.host)
}
