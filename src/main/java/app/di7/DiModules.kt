/*
 * Collects the age-confirmation bindings into one module: the store itself, plus four wrappers
 * that each resolve that store from the scope, so every boolean interface here reads or writes
 * through it.
 */
package app.di7

import app.age.confirmation.AgeConfirmationStore
import app.analytics.buffer.factory
import org.koin.core.module.Module as DependencyContainer
import product.BooleanCallback
import product.BooleanProvider
import product.NullableBooleanProvider
import app.state.bridge.DelegatingBooleanFlag
import app.util.module

object DiModules {
    val ageConfirmationModule: DependencyContainer = module {
        factory<AgeConfirmationStore>(definition = ConfigFactory)

        factory<NullableBooleanProvider>(definition = ServiceFactory)

        // RepositoryFactory and LocalDataFactory both build a DelegatingBooleanFlag, bound under
        // two different keys.
        factory<BooleanProvider>(definition = RepositoryFactory)

        factory<DelegatingBooleanFlag>(definition = LocalDataFactory)

        factory<BooleanCallback>(definition = NetworkFactory)
    }
}
