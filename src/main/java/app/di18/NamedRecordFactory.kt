package app.di18

import app.navigation3.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import screenactions.AnalyticsRecordAction

object NamedRecordFactory1 : Function2<Scope, ParametersHolder, AnalyticsRecordAction> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : AnalyticsRecordAction {
        // Parameters are positional, so callers must pass the name first and the router second or
        // resolution fails.
        val (name: String, router: Router) = parameters

        return AnalyticsRecordAction(
            router = router,
            name = name,
        )
    }
}
