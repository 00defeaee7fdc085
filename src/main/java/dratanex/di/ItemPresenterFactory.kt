/*
 * Builds a NavigateToScopeAction solely from the caller's definition parameters and takes nothing
 * from the scope.
 */
package dratanex.di

import app.navigation.NavigateToScopeAction
import navigation.NavigationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation3.AppRouter

internal object ItemPresenterFactory : (Scope, ParametersHolder) -> NavigationAction {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): NavigationAction {
        // Callers must pass parametersOf(router, scopeId) in that order; a missing or mistyped
        // element makes the lookup fail.
        return NavigateToScopeAction(
            appRouter = definitionParameters.elementAt<AppRouter>(0, AppRouter::class),
            scopeId = definitionParameters.elementAt<String>(1, String::class)
        )
    }
}
