/*
 * Lazily supplies a String key and an AppRouter, in that order, when resolving DorraNoViewModel's
 * ScreenRouter.
 */
package app.onboarding.di

import app.navigation3.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class QualifiedScopeKey(
    private val key: String,
    private val source: AppRouter
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(key, source)
    }
}
