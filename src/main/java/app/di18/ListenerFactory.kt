package app.di18

import app.logging3.WarningReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging3.TextSink

class ListenerFactory : Function2<Scope, ParametersHolder, WarningReporter> {
    override fun invoke(scope: Scope, params: ParametersHolder): WarningReporter {
        // The scope's TextSink is passed as appConfig; no call-site parameters are read.
        return WarningReporter(
            appConfig = scope.get<TextSink>(),
        )
    }
}
