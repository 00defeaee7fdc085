/*
 * Koin definition that builds an OrderChecksViewModel from the scope's gateway holder plus three
 * caller-supplied positional parameters.
 */
package app.orders.di2

import app.navigation3.AppRouter
import app.order.checks.OrderChecksGatewayHolder
import bi0.OrderChecksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartViewModelFactory : (Scope, ParametersHolder) -> OrderChecksViewModel
{
override fun invoke(p1:Scope,p2:ParametersHolder):OrderChecksViewModel
{
// Parameters are passed by position: 0 - Int, 1 - router, 2 - String
val ( intParam: Int, router: AppRouter, stringParam: String )=p2
// Callers must pass Int, router and String in exactly that order, or destructuring fails at
// runtime.
return OrderChecksViewModel(p1.get<OrderChecksGatewayHolder>(),router,intParam,stringParam)
}
companion object{
/**
 * Shared instance registered by OrdersModuleDefinition.
 */
val instance=CartViewModelFactory()
}
}
