package app.di18

import app.navigation3.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.bridge.ProductScreenAction

object NamedStringFactory1 : Function2<Scope, ParametersHolder, ProductScreenAction> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : ProductScreenAction {
        // Parameters are positional, so callers must pass the name first and the router second or
        // resolution fails.
        val (name: String, router: Router) = parameters

        return ProductScreenAction(
            router = router,
            name = name,
        )
    }
}
