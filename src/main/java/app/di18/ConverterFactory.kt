/*
 * Koin definition that wraps the scope's TimerSource in a new TabSource, ignoring definition
 * parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tabs.TabSource
import timer.TimerSource

object ConverterFactory : Function2<Scope, ParametersHolder, TabSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): TabSource {
        return TabSource(scope.get<TimerSource>())
    }
}
