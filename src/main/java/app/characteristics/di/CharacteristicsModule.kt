/*
 * Koin module for the payment result screen: the view model takes two runtime parameters, while
 * factories build the order-info remote and interactor, the Retrofit-created result API and the
 * analytics helper anew on each lookup.
 */
package app.characteristics.di

import config.ServiceTag
import order.result.api.OrderResultApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment2.OrderInfoInteractor
import payment2.OrderInfoRemote
import payment2.OrderInfoRemoteImpl
import paymentresult.PaymentResultViewModel
import paymentresult.analytics.PaymentResultAnalytics
import retrofit2.Retrofit

val characteristicsModule = module {
    // Parameters arrive by position at lookup: productId becomes orderId and isFirstLoad becomes
    // isCompleted.
    viewModel { (productId: Long, isFirstLoad: Boolean) ->
        PaymentResultViewModel(
            screenParams = get(),
            orderId = productId,
            isCompleted = isFirstLoad,
            payloadSource = get()
        )
    }
    factory<OrderInfoRemote> { OrderInfoRemoteImpl(api = get()) }
    factory { OrderInfoInteractor(remote = get()) }
    factory {
        // Resolution fails unless a Retrofit is registered under the API tag's adapter name
        // qualifier.
        get<Retrofit>(named(ServiceTag.ApiTag.instance.adapterName)).create(OrderResultApi::class.java)
    }
    factory { PaymentResultAnalytics(get()) }
}
