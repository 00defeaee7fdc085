package app.di18

import gv.a_2
import org.koin.core.scope.Scope
import startup.FirebaseAppCallback
import storage.LoggerSource

object ScreenFactoryDefinition: Function2<Scope, a_2, FirebaseAppCallback> {
    override fun invoke(p1: Scope, p2: a_2): FirebaseAppCallback {
        val loggerSource = p1.get<LoggerSource>()
        // Arguments bind by position, so the second must stay LoggerSource's preferences; the
        // others resolve by type.
        return FirebaseAppCallback(
            p1.get(),loggerSource.preferences,p1.get(),p1.get(),p1.get(),p1.get()
        )
    }
}
