/*
 * Koin definition that builds CartViewModel from positional arguments, all resolved by type except
 * the twentieth, which is read from LoggerSource.preferences. Reordering or adding CartViewModel
 * parameters requires matching this list exactly. The DefinitionParameters are ignored, so values
 * passed at injection time never reach the view model.
 */
package app.di.modules5

import app.cart.CartViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LoggerSource

object OrderChecksViewModelDefinition : (Scope, DefinitionParameters) -> CartViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CartViewModel =
        CartViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<LoggerSource>().preferences,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
