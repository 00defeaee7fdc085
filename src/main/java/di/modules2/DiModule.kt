package di.modules2

import api.PaymentMethodsApi
import config.ServiceTag.ApiTag
import payment.gateway.PaymentMethodGateway
import order.payment.api.OrderPaymentApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.CacheRepository
import repository.ClientRepository
import repository.ConfigRepository
import repository.NasiyaStatusChecker
import repository.OrderPaymentRepository
import repository.PaymentMethodsRepository
import repository.SessionRepository
import repository.StoreRepository
import retrofit2.Retrofit
import settings2.ServiceHolder
import orderpayment.OrderPaymentViewModel
import app.payment.wrapper.PaymentWrapper

/**
 * Every definition is a factory, so each get() builds a new instance. Declaration order does not
 * matter because dependencies are resolved when requested.
 */
val appModule =
    module {
        // Built from the Retrofit instance registered under the ApiTag adapter name.
        factory {
            get<Retrofit>(named(ApiTag.instance.adapterName)).create(PaymentMethodsApi::class.java)
        }
        // Requests for OrderPaymentApi receive a PaymentMethodGateway that wraps
        // PaymentMethodsApi.
        factory<OrderPaymentApi> { PaymentMethodGateway(paymentService = get<PaymentMethodsApi>()) }
        factory { ServiceHolder(service = get()) }
        factory { StoreRepository(api = get()) }
        factory { CacheRepository(api = get()) }
        factory { ClientRepository(api = get()) }
        factory { SessionRepository(api = get()) }
        factory { ConfigRepository(api = get()) }
        factory { PaymentMethodsRepository(api = get()) }
        // Callers must pass orderId as a definition parameter, for example parametersOf(orderId).
        factory { (orderId: Long) ->
            OrderPaymentViewModel(
                params = orderId,
                orderRepository = get(),
                settings = get(),
                paymentsRepo = get(),
                storeRepo = get(),
                clientRepo = get(),
                repo = get(),
                applicationAnalytics = get(),
                sessionRepo = get(),
            )
        }
        factory { OrderPaymentRepository(api = get()) }
        factory { NasiyaStatusChecker(api = get()) }
        factory { PaymentWrapper(inner = get()) }
    }
