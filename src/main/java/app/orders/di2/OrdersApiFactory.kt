/*
 * Creates the OrderReceiptApi Retrofit service from the Retrofit instance registered under the
 * ServiceTag API adapter name.
 */
package app.orders.di2

import config.ServiceTag
import order.api.OrderReceiptApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class OrdersApiFactory : (Scope, ParametersHolder) -> OrderReceiptApi
{
	
	override fun invoke(p1:Scope,p2:ParametersHolder):OrderReceiptApi
	{
		// This name must match the one the Retrofit instance was declared with, or resolution
		// fails.
		val qualifier = named(ServiceTag.ApiTag.adapterName)
		return p1
			.get<Retrofit>(qualifier = qualifier)
			.create(OrderReceiptApi::class.java)
	}
	companion object
	{
		val instance = OrdersApiFactory()
	}
}
