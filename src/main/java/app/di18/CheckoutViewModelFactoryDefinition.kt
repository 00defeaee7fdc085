package app.di18

import app.auth2.AuthViewModel
import gv.a_2
import org.koin.core.scope.Scope
import storage.LoggerSource

object CheckoutViewModelFactoryDefinition: Function2<Scope, a_2, AuthViewModel> {
    /**
     * Builds a new view model per call; nothing comes from the caller's parameters.
     */
    override fun invoke(p1: Scope, p2: a_2): AuthViewModel {
        // sharedPreferences is taken from LoggerSource rather than resolved directly; every other
        // argument is resolved by its parameter type.
        return AuthViewModel(
            userSettings = p1.get(),
            sharedPreferences = p1.get<LoggerSource>().preferences,
            sessionStorage = p1.get(),
            localDatabase = p1.get(),
            userInfoFetcher = p1.get(),
            tokenCache = p1.get(),
            refreshTrigger = p1.get(),
            localeInteractor = p1.get(),
            synchroniseCartsInteractor = p1.get(),
            setUserAuthenticatedUseCase = p1.get(),
            suspendActionReference = p1.get(),
            isSellerGetUseCase = p1.get(),
            experimentFlagBase = p1.get(),
            serializableProvider = p1.get(),
            clearCart = p1.get(),
            dispatcherProvider = p1.get(),
            lookupSource = p1.get(),
            eventWrapper = p1.get(),
            analyticsHolder = p1.get(),
            birthdayPresents = p1.get(),
            dependencyContainer = p1.get(),
            appConfig = p1.get()
        )
    }
}
