package app.di10

import app.checkout3.CheckoutLogViewModel
import checkout.CheckoutViewModel
import com.telsatro.keanalytics.interactors.checkout.CheckoutLogger
import events.EventSink
import gy.CheckoutPrefs
import storage.LoggerSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.analytics.PaymentAnalytics
import config.ServiceTag
import ixvino.IxviNoViewModel
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import attribution.ClickIdStorage
import org.koin.android.ext.koin.androidContext
import promo.PromoCodeGateway
import ru.mivevik.feature.checkout.suggestions.districts.data.DistrictsApi

object CheckoutModule {

    val checkoutModule = module {

        factory { CheckoutLogger() }
        // The checkout's promo code check (a Retrofit service of the Api back end) and the stored click id.
        factory { get<Retrofit>(named(ServiceTag.Api.value)).create(PromoCodeGateway::class.java) }
        factory { ClickIdStorage(androidContext()) }

        // needSave comes from the parameters the caller passes when requesting this view model; the
        // checkout screen passes none, which saves nothing.
        viewModel { parameters ->
            CheckoutViewModel(
                needSave = parameters.getOrNull() ?: false,
                preference = get<LoggerSource>().preferences,
                createRemoteOrder = get(),
                cydatoStatusChecker = get(),
                deliveryinteractor = get(),
                verificationFetcher = get(),
                userFetcher = get(),
                userInfoFetcher = get(),
                dependencyContainer = get(),
                experimentFlagBase = get(),
                strings = get(),
                paymentPolicy = get(),
                localeInteractor = get(),
                paymentAnalytics = get(),
                stringSaver = get(),
                serializableProvider = get(),
                cartSynchronizer = get(),
                callback = get(),
                mapApi = get()
            )
        }

        // A factory, so a new instance is built on every request.
        factory { CheckoutPrefs(preference = get<LoggerSource>().preferences) }

        // CheckoutViewModel's paymentAnalytics comes from this factory.
        factory { PaymentAnalytics(get<EventSink>()) }

        viewModel {
            // checkoutLogger resolves from the CheckoutLogger factory at the top, so each view
            // model gets its own instance.
            CheckoutLogViewModel(
                logger = get(),
                stateHolder = get()
            )
        }

        // The delivery district picker: the city id comes from the screen's parameters.
        factory { get<Retrofit>(named(ServiceTag.Api.value)).create(DistrictsApi::class.java) }
        viewModel { (cityId: Long) -> IxviNoViewModel(cityId, get(), get()) }

    }

}
