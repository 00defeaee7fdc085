/*
 * Registers the splash view model with Koin's Android viewModel DSL.
 */
package app.di14

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val ViewModelModule: Module = module {
    viewModel(definition = splashScreenViewModelDefinition)
}
