/*
 * Parameter lambda that packs container params and then dependencies, in the order
 * ContainerModuleDefinition reads them back by position.
 */
package rennemex.di

import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import productshop.api.Container

class ContainerViewModelFactory(
    private val params: Container.Params,
    private val dependencies: CompositionViewModel.Dependencies,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(params, dependencies)
}
