package app.di10

import analytics3.PageEventTracker
import app.checkout3.CheckoutLogViewModel
import checkout.CheckoutViewModel
import com.telsatro.keanalytics.interactors.checkout.CheckoutLogger
import events.EventSink
import gy.CheckoutPrefs
import storage.LoggerSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.analytics.PaymentAnalytics
import payment.analytics2.PaymentAnalyticsTracker

object CheckoutModule {

    val checkoutModule = module {

        factory { CheckoutLogger() }

        // needSave comes from the parameters the caller passes when requesting this view model.
        viewModel { parameters ->
            CheckoutViewModel(
                needSave = parameters.get(),
                preference = get<LoggerSource>().preferences,
                createRemoteOrder = get(),
                holder = get(),
                cydatoStatusChecker = get(),
                paymentLimits = get(),
                subs = get(),
                deliveryinteractor = get(),
                checkoutSettings = get(),
                orderCache = get(),
                verificationFetcher = get(),
                userFetcher = get(),
                userInfoFetcher = get(),
                dependencyContainer = get(),
                experimentFlagBase = get(),
                strings = get(),
                paymentPolicy = get(),
                periodOptions = get(),
                paymentTimeouts = get(),
                localeInteractor = get(),
                cydatoConfig = get(),
                paymentAnalytics = get(),
                stringSaver = get(),
                serializableProvider = get(),
                pageEventTracker = get(),
                cartSynchronizer = get(),
                callback = get()
            )
        }

        // A factory, so a new instance is built on every request.
        factory { CheckoutPrefs(preference = get<LoggerSource>().preferences) }

        factory { PaymentAnalytics(get<EventSink>()) }
        // CheckoutViewModel's pageEventTracker resolves to this binding, and its paymentAnalytics
        // comes from the factory above.
        factory<PageEventTracker> { PaymentAnalyticsTracker(eventSink = get(), paymentAnalytics = get()) }

        viewModel {
            // checkoutLogger resolves from the CheckoutLogger factory at the top, so each view
            // model gets its own instance.
            CheckoutLogViewModel(
                logger = get(),
                stateHolder = get()
            )
        }

    }

}
