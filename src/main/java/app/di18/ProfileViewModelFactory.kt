/*
 * Builds a NotificationsViewModel with preferences from the LoggerSource and two further
 * constructor arguments resolved by type. Any supplied parameters are ignored.
 */
package app.di18

import app.notifications3.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.LoggerSource

object ProfileViewModelFactory : Function2<Scope, ParametersHolder, NotificationsViewModel> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = NotificationsViewModel(
        preferences = module.get<LoggerSource>().preferences(),
        shouldUseLastSeenId = module.get(),
        api = module.get(),
    )
}
