package app.di18

import app.navigation3.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.bridge.ProductScreenAction

object NamedStringFactory1 : Function2<Scope, ParametersHolder, ProductScreenAction> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : ProductScreenAction {
        // Parameters are positional, so callers must pass the screen first and the scope id second
        // or resolution fails.
        val (screen: Screen, scopeId: String) = parameters

        return ProductScreenAction(
            screen = screen,
            scopeId = scopeId,
        )
    }
}
