package app.di.modules4

import android.content.Context
import app.auth.TokenRefreshGuard
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single для TokenRefreshGuard с обработчиком выхода,
 * который перезапускает MainActivity с очисткой стека.
 */
object SignOutHandlerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get<Context>()
        return TokenRefreshGuard(scope.get()).apply {
            // cancelAction is set right after construction, and it restarts MainActivity through
            // the scope's Context.
            cancelAction = SignOutAction(context)
        }
    }
}
