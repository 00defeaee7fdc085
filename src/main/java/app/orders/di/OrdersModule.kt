/*
 * Registers Koin factories for CreateRemoteOrder, the OrderRepository binding, the OrdersApi and
 * OrderApi Retrofit services and OrderApiHolder. Each request builds a new instance, and both
 * services come from the Retrofit instance qualified by ServiceTag.Api.adapterName.
 */
package app.orders.di

import app.orders.api.OrdersApi
import config.ServiceTag
import order.CreateRemoteOrder
import order.OrderApiHolder
import order.api.OrderApi
import order.domain.OrderRepository
import order.repository.OrderRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val ordersModule = module {
    factory { CreateRemoteOrder(get()) }
    factory<OrderRepository> {
        OrderRepositoryImpl(
            delegate = get()
        )
    }
    factory {
        get<Retrofit>(named(ServiceTag.Api.adapterName)).create(
            OrdersApi::class.java
        )
    }
    factory { get<Retrofit>(named(ServiceTag.Api.adapterName)).create(OrderApi::class.java) }
    factory {
        OrderApiHolder(
            api = get(),
        )
    }
}
