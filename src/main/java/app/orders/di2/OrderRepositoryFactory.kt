/*
 * Koin definition that creates an OrderChecksGatewayHolder around a PayloadLoader resolved from
 * the scope, ignoring any parameters.
 */
package app.orders.di2

import app.order.checks.OrderChecksGatewayHolder
import app.payload.loader.PayloadLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderRepositoryFactory : (Scope, ParametersHolder) -> OrderChecksGatewayHolder
{
override fun invoke(p1:Scope,p2:ParametersHolder):OrderChecksGatewayHolder
{
val loader = p1.get<PayloadLoader>()
return OrderChecksGatewayHolder(loader)
}
companion object{
/**
 * Shared instance registered by OrdersModuleDefinition.
 */
val instance=OrderRepositoryFactory()
}
}
