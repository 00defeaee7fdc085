/*
 * Koin module that wires the payment stack: a Retrofit-built PaymentApi feeds the gateway and
 * repository bindings, the use cases take their repository from the graph, and
 * OrderPaymentViewModel is assembled from them plus an order id passed at lookup. Every binding is
 * a factory, so each get returns a fresh instance.
 */
package di.modules2

import payment.gateway.api.PaymentApi
import config.ServiceTag.ApiTag
import ru.mivevik.feature.payment.methods.data.gateway.PaymentMethodGatewayImpl
import order.payment.api.OrderPaymentApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.usecases.CheckoutUseCase
import payment.usecases.OrderPaymentUseCase
import payment.usecases.PriceUseCase
import payment.domain.NasiyaStatusChecker
import app.payment.inner.OrderPaymentRepository
import app.payment.inner.PaymentInner
import payment.usecases.PaymentMethodsRepository
import payment.usecases.UzumPaymentUseCase
import retrofit2.Retrofit
import settings2.ServiceHolder
import orderpayment.OrderPaymentViewModel
import app.payment.wrapper.PaymentWrapper

val appModule =
    module {
        // Uses the Retrofit instance registered under the adapter name from ApiTag.instance; an
        // unqualified Retrofit binding would not match this lookup.
        factory<PaymentApi> {
            get<Retrofit>(named(ApiTag.instance.adapterName)).create(PaymentApi::class.java)
        }
        // Requests for OrderPaymentApi receive a PaymentMethodGatewayImpl that wraps PaymentApi.
        factory<OrderPaymentApi> { PaymentMethodGatewayImpl(api = get<PaymentApi>()) }
        factory { ServiceHolder(service = get()) }
        factory { UzumPaymentUseCase(repository = get()) }
        factory { CheckoutUseCase(repository = get()) }
        factory { PriceUseCase(repository = get()) }
        factory { OrderPaymentUseCase(repository = get()) }
        factory { PaymentMethodsRepository(repository = get()) }
        // Callers must pass the order id as a Koin parameter, e.g. parametersOf(42L); every other
        // argument is resolved from the graph.
        factory { (orderId: Long) ->
            OrderPaymentViewModel(
                orderId = orderId,
                orderRepository = get(),
                paymentRepository = get(),
                cydatoOptionsUseCase = get(),
                uzumPaymentUseCase = get(),
                checkoutUseCase = get(),
                priceUseCase = get(),
                analyticsTracker = get(),
                orderPaymentUseCase = get(),
            )
        }
        // Requests for PaymentInner receive an OrderPaymentRepository built on the resolved api.
        factory<PaymentInner> { OrderPaymentRepository(api = get()) }
        factory { NasiyaStatusChecker(api = NasiyaStatusChecker.StatusService(get())) }
        factory { PaymentWrapper(inner = get()) }
    }
