/*
 * Koin module for StringAction in which each resolution takes a scope id parameter and builds a
 * new WebPageNavigator from that scope's AppRouter.
 */
package app.di.factory2

import app.auth.bridge.StringAction
import app.navigation3.AppRouter
import app.webview4.WebPageNavigator
import org.koin.dsl.module

object ServiceModules {

    val serviceModule = module {
        factory<StringAction> { (key: String) ->
            WebPageNavigator(
                router = getScope(key).get<AppRouter>(),
            )
        }
    }
}
