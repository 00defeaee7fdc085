/*
 * Koin definition that turns Args and Dependencies parameters into a MotivationController by
 * resolving its presenter from the same scope.
 */
package app.di.motivation

import app.screen.viewmodel.CompositionViewModel
import motivationui.MotivationController
import motivationui.MotivationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.productactions.ProductActions

object MotivationFactoryDefinition:
    Function2<Scope, ParametersHolder, MotivationController> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MotivationController {
        val args = params.elementAt<ProductActions.Args>(0, ProductActions.Args::class)
        val dependencies = params.elementAt<CompositionViewModel.Dependencies?>(1, CompositionViewModel.Dependencies::class)
        // Both values go on to MotivationPresenterFactoryDefinition in the index order it reads,
        // Args first, so the presenter gets exactly what this factory was given.
        return MotivationController(
            scope.get<MotivationPresenter> { parametersOf(args, dependencies) },
        )
    }
}
