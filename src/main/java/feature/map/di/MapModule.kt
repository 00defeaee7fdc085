package feature.map.di

import app.map.DeliveryMapViewModel
import config.ServiceTag
import events.EventTarget
import feature.map.data.api.MapApi
import feature.map.data.preferences.PreferencesRepository
import feature.map.data.repository.MapRepository
import feature.map.domain.PreferencesRepositoryFactoryType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import storage.LoggerSource

public val mapModule: Module = module {
    // Each lookup creates a new MapApi from the Retrofit bound to the Api qualifier.
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(MapApi::class.java) }
    factory<PreferencesRepositoryFactoryType> { MapRepository(get()) }
    factory { PreferencesRepository(get(), get<LoggerSource>().preferences) }
    // One EventTarget is shared across the whole container.
    single { EventTarget(get()) }
    // The first argument comes from injection parameters; the rest resolve from the graph.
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
