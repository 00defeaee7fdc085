/*
 * Builds SplashScreenViewModel; Koin resolves its four constructor arguments by their types.
 */
package app.di14

import app.splash.SplashScreenViewModel
import org.koin.core.definition.Definition

val splashScreenViewModelDefinition: Definition<SplashScreenViewModel> = {
    SplashScreenViewModel(get(), get(), get(), get())
}
