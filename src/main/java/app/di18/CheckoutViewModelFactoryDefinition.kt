/*
 * Koin definition that assembles an AuthViewModel, resolving nearly every constructor argument
 * from the scope by type and ignoring definition parameters.
 */
package app.di18

import app.auth2.AuthViewModel
import gv.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LoggerSource

object CheckoutViewModelFactoryDefinition: Function2<Scope, DefinitionParameters, AuthViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AuthViewModel {
        // Each p1.get() argument needs a matching Koin definition, or creating the view model
        // fails. The prefs argument is the exception: it is not looked up directly but read from
        // the resolved LoggerSource's preferences.
        return AuthViewModel(
            settings = p1.get(),
            prefs = p1.get<LoggerSource>().preferences,
            repository = p1.get(),
            database = p1.get(),
            userInfoApi = p1.get(),
            session = p1.get(),
            tracker = p1.get(),
            userRepository = p1.get(),
            cartManager = p1.get(),
            isLoggedIn = p1.get(),
            config = p1.get(),
            ordersApi = p1.get(),
            profile = p1.get(),
            cityApi = p1.get(),
            network = p1.get(),
            tokenStore = p1.get(),
            httpClient = p1.get(),
            cardRepository = p1.get(),
            analytics = p1.get(),
            birthdayPresents = p1.get(),
            featureFlags = p1.get(),
            cartStorage = p1.get()
        )
    }
}
