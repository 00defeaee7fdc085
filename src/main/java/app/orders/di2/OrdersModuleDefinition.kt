/*
 * Registers four factory definitions in a Koin module, so each injection builds a new object, and
 * the view model, holder, loader and receipt API all resolve through this module.
 */
package app.orders.di2

import app.order.checks.OrderChecksGatewayHolder
import bi0.OrderChecksViewModel
import app.payload.loader.PayloadLoader
import order.api.OrderReceiptApi
import org.koin.core.module.Module

class OrdersModuleDefinition : (Module) -> Unit
{
override fun invoke(p1:Module)
{
val viewModelFactory=CartViewModelFactory.instance
p1.factory<OrderChecksViewModel>(definition = viewModelFactory)
val repositoryFactory=OrderRepositoryFactory.instance
p1.factory<OrderChecksGatewayHolder>(definition = repositoryFactory)
val serviceFactory=OrderServiceFactory.instance
// This binding under PayloadLoader is what satisfies OrderRepositoryFactory's PayloadLoader
// lookup.
p1.factory<PayloadLoader>(definition = serviceFactory)
val apiFactory=OrdersApiFactory.instance
p1.factory<OrderReceiptApi>(definition = apiFactory)
}
companion object{
val instance=OrdersModuleDefinition()
}
}
