/*
 * Supplies one String parameter for resolving DorraNoViewModel's ScreenContext.
 */
package app.onboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal val mainScopeKeyProvider: () -> ParametersHolder = {
    parametersOf("MAIN")
}
