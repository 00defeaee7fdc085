package app.di18

import android.content.SharedPreferences
import app.contract.MessageSink
import app.contract.RefreshListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session2.SessionStarter

class SessionFactory : Function2<Scope, ParametersHolder, SessionStarter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStarter {
        // In SessionStarter's order: the preferences, the cleaner and the session id store.
        return SessionStarter(
            scope.get<SharedPreferences>(),
            scope.get<RefreshListener>(),
            scope.get<MessageSink>(),
        )
    }
}
