/*
 * Declares one Koin module wiring ViewModel to Repository to Service to BestPriceApi, each built
 * by its definition object.
 */
package app.module

import bestprice.BestPriceApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object AppModules {

    val appModule = module {
        viewModel<ViewModel>(
            definition = ViewModelDefinition,
        )
        // Factory bindings create a new instance on each resolution.
        factory<Repository>(
            definition = RepositoryDefinition,
        )
        factory<Service>(
            definition = ServiceDefinition,
        )
        factory<BestPriceApi>(
            definition = ApiDefinition,
        )
    }
}
