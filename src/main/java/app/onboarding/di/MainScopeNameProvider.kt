/*
 * Supplies that same String parameter for the ImpressionTracker's ScreenContext.
 */
package app.onboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal val mainScopeNameProvider: () -> ParametersHolder = {
    parametersOf("MAIN")
}
