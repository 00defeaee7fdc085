/*
 * Builds a FeedbackLauncher whose scope id is the single positional String parameter. If that
 * parameter is missing or is not a String, destructuring fails and resolution fails.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.bridge.FeedbackLauncher

object NamedNameFactory1 : Function2<Scope, ParametersHolder, FeedbackLauncher> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : FeedbackLauncher {
        val (name: String) = parameters

        return FeedbackLauncher(
            scopeId = name,
        )
    }
}
