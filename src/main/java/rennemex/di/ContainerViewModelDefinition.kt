/*
 * Koin definition for Container. It unpacks params and dependencies, and resolves a
 * ProductShopViewModel by packing the same pair again through ContainerViewModelFactory. It
 * returns a ProductShopScreen built around that view model.
 */
package rennemex.di

import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productshop.api.Container
import productshop.ui.ProductShopScreen
import productshop.ui.ProductShopViewModel

object ContainerViewModelDefinition : (Scope, ParametersHolder) -> Container {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Container {
        val (params: Container.Params, dependencies: CompositionViewModel.Dependencies) = parameters
        // RenneMexModule registers the view model as a factory, so each Container built here gets
        // its own new view model.
        val listVM = scope.get<ProductShopViewModel>(
            parameters = ContainerViewModelFactory(params, dependencies),
        )
        return ProductShopScreen(listVM)
    }
}
