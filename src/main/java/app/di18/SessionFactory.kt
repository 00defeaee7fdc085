package app.di18

import listeners.ListenerSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.CoroutineLauncher
import runtime.Logger
import session2.SessionStarter

class SessionFactory : Function2<Scope, ParametersHolder, SessionStarter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStarter {
        // The value returned by ListenerSource.get() is passed, not the source itself. Logger is
        // runtime.Logger, a different type from logs.Logger1.
        return SessionStarter(
            scope.get<ListenerSource>().get(),
            scope.get<CoroutineLauncher>(),
            scope.get<Logger>(),
        )
    }

}
