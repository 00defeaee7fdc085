/*
 * Koin definition that assembles a ProductShopViewModel. It splits the caller's parameters into
 * container params and view-model dependencies. It resolves ShopAction, ChatWithSellerNavigator
 * and ProductScreenNavigator, each with a lambda that passes only the host. It then resolves the
 * interactor and event bus with no parameters and hands all of these, plus the original params and
 * dependencies, to the constructor.
 */
package rennemex.di

import app.auth.bridge.ChatWithSellerNavigator
import app.auth.bridge.ProductScreenNavigator
import app.auth.bridge.ShopAction
import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productshop.api.Container
import app.callbacks.BooleanCallback as ProductShopInteractor
import widgetevent.WidgetEvent as ProductStrategyEventsBus
import productshop.ui.ProductShopViewModel

internal object ContainerModuleDefinition : (Scope, ParametersHolder) -> ProductShopViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductShopViewModel {
        // The positional destructuring expects Container.Params first and Dependencies second,
        // which is the order ContainerViewModelFactory packs them in.
        val (params: Container.Params, dependencies: CompositionViewModel.Dependencies) = parameters
        return ProductShopViewModel(
            scope.get<ShopAction>(parameters = DependenciesProvider(params)),
            scope.get<ChatWithSellerNavigator>(parameters = ParamsProvider(params)),
            scope.get<ProductScreenNavigator>(parameters = ContainerDependencyProvider(params)),
            scope.get<ProductShopInteractor>(),
            scope.get<ProductStrategyEventsBus>(),
            params,
            dependencies,
        )
    }
}
