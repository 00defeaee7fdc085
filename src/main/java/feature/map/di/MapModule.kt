/*
 * Registers the map feature's Koin dependencies: MapApi, a permission check, a repository, one
 * interactor and the view model.
 */
package feature.map.di

import app.map.DeliveryMapViewModel
import config.ServiceTag
import app.map.data.MapApi
import app.map.data.DeliveryMapRepository as PreferencesRepository
import app.map.domain.MapInteractor
import app.permission.state.GeoPermissionCheck as MapRepository
import app.permission.state.PermissionCheck as PreferencesRepositoryFactoryType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import storage.LoggerSource

public val mapModule: Module = module {
    // Builds a new MapApi on each lookup from the Retrofit registered under the
    // ServiceTag.Api.value qualifier.
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(MapApi::class.java) }
    // Through the import aliases, this binds PermissionCheck to a GeoPermissionCheck instance.
    factory<PreferencesRepositoryFactoryType> { MapRepository(get()) }
    factory { PreferencesRepository(get(), get<LoggerSource>().preferences) }
    // One MapInteractor is shared across the whole container.
    single { MapInteractor(get()) }
    // The first argument must be passed as a parameter when the view model is requested; the other
    // six come from the container.
    viewModel { params ->
        DeliveryMapViewModel(
            params.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
