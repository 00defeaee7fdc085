package app.di18

import app.navigation3.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.bridge.ScreenScopedMarker

object NamedRecordFactory1 : Function2<Scope, ParametersHolder, ScreenScopedMarker> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : ScreenScopedMarker {
        // Parameters are positional, so callers must pass the screen first and the scope id second
        // or resolution fails.
        val (screen: Screen, scopeId: String) = parameters

        return ScreenScopedMarker(
            screen = screen,
            scopeId = scopeId,
        )
    }
}
