/*
 * Koin module that declares how to build the landing Action, LimitViewModel, LimitRemoteSource and
 * DeepLinkService. Each get() is resolved by type from other definitions in the Koin graph.
 */
package di.installment.limit

import a7.module
import app.landing.Action
import app.landing.LandingAction
import app.navigation3.AppRouter
import limit.deeplink.DeepLinkService
import limit.remote.LimitRemoteSource
import limit.viewmodel.LimitViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

internal object CydatoModule {

    val cydatoModule = module {
        // Both values are passed as parameters when resolved. The bundle becomes scopeId and may
        // be null.
        factory<Action> { (bundle: String?, appRouter: AppRouter) ->
            LandingAction(router = appRouter, scopeId = bundle)
        }
        // Tied to the ViewModel lifecycle, unlike the factory entries, which build a new instance
        // on every resolution.
        viewModel<LimitViewModel> {
            LimitViewModel(
                remoteSource = get(),
                sessionStorage = get(),
                isSignedIn = get(),
                language = get()
            )
        }
        // Needs an apiConfigProvider definition to be present in the graph.
        factory { LimitRemoteSource(apiConfigProvider = get()) }

        factory {
            DeepLinkService(
                deepLinkHandler = get()
            )
        }
    }

}
