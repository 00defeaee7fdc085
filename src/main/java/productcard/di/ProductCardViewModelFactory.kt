/*
 * Creates a new ProductCardViewModel on each lookup, using no call-time parameters and only an
 * EventTarget taken from the scope.
 */
package productcard.di

import cardmodel.ProductCardViewModel
import events.EventTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductCardViewModelFactory : (Scope, ParametersHolder) -> ProductCardViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductCardViewModel {
        return ProductCardViewModel(
            eventTarget = scope.get<EventTarget>()
        )
    }
}
