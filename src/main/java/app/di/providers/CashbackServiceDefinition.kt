package app.di.providers

import app.adjust.CashbackService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashbackServiceDefinition: (Scope, ParametersHolder) -> CashbackService {

    /**
     * All four dependencies are looked up by type and parameters is ignored, so each must be
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CashbackService {
        return CashbackService(
            application = scope.get(),
            log = scope.get(),
            eventSink = scope.get(),
            dataSource = scope.get(),
        )
    }
}
