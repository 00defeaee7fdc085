/*
 * Koin definition that wraps the scope's OrderReceiptApi in a new OrderChecksGatewayImpl, ignoring
 * any parameters.
 */
package app.orders.di2

import app.order.checks.OrderChecksGatewayImpl
import order.api.OrderReceiptApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderServiceFactory : (Scope, ParametersHolder) -> OrderChecksGatewayImpl
{
override fun invoke(p1:Scope,p2:ParametersHolder):OrderChecksGatewayImpl
{
val api = p1.get<OrderReceiptApi>()
return OrderChecksGatewayImpl(api)
}
companion object{
/**
 * OrdersModuleDefinition registers this instance under the PayloadLoader type.
 */
val instance=OrderServiceFactory()
}
}
