/*
 * Registers Koin bindings for address selection. The address API is created from the Retrofit
 * instance registered under the ApiTag name. The use case, repository and tracker are factories,
 * so each lookup builds a new object. LocationUseCase is a single shared instance.
 */
package di.modules4

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import config.RetrofitType
import addressdetails.AddressDetailViewModel
import analytics.AnalyticsTracker
import app.address.ui.SelectAddressViewModel
import app.permission.state.GeoPermissionCheck as LocationUseCase
import garlaro.AddressUseCaseImpl
import ct0.AddressApi
import deliverypoint.DeliveryPointRepository
import deliverypoint.MapSuggestRepository
import addressdomain.GetAddressUseCase as AddressUseCase
import retrofit2.Retrofit

val tagModule = module {
    // api
    factory<AddressApi> { get<Retrofit>(named(RetrofitType.ApiTag.tag)).create(AddressApi::class.java) }

    //usecase
    factory<AddressUseCase> { AddressUseCaseImpl(get(), get()) }
    // MapSuggestRepository is the implementation handed out wherever DeliveryPointRepository is
    // requested.
    factory<DeliveryPointRepository> { MapSuggestRepository() }
    factory { AnalyticsTracker(get()) }

    viewModel {
        SelectAddressViewModel(
            deliveryPointRepository = get(),
            permissionsProvider = get(),
            coverageChecker = get(),
            analytics = get(),
            resourceProvider = get(),
            orderProvider = get(),
            savedStateHandle = get(),
        )
    }

    single { LocationUseCase(get()) }

    // The address source and delivery items must be passed as parameters at injection; only the
    // formatter comes from the container.
    viewModel { params ->
        AddressDetailViewModel(
            addressSource = params.get(),
            deliveryItems = params.get(),
            addressFormatter = get()
        )
    }
}
