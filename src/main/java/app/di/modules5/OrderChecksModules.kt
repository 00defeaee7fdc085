/*
 * Registers the cart and order-check dependencies in one Koin module, mostly by delegating to the
 * definition objects in this package and partly through inline lambdas. Every entry is a factory,
 * so each injection creates a new instance instead of sharing one.
 */
package app.di.modules5

import app.analytics.buffer.factory
import app.cart.CartViewModel
import app.cart.interactor.BoughtWithCartState
import app.cart.interactor.CartPreferences
import app.cart.interactor.CartPricing
import app.cart.interactor.GetCartPromotion
import app.cart.interactor.GetCreatedOrders
import app.cart.interactor.GetMinimalDeliveryPrices
import app.checkout.events.CheckoutEvents
import app.delivery.DeliveryGatewayImpl
import app.delivery.DeliveryInteractor
import deliverydomain.DeliveryGateway
import checks.ChecksStore
import config.ServiceTag
import deliveryapi.DeliveryApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object OrderChecksModules {

    val orderChecksModule = module {
        factory<CartViewModel>(definition = OrderChecksViewModelDefinition)
        factory<BoughtWithCartState>(definition = GiftDefinition)
        factory<GetCartPromotion>(definition = GetCartPromotionDefinition)
        // Creates the ProductApi Retrofit service from the Retrofit instance qualified by
        // ServiceTag.Api; resolution fails unless a Retrofit is registered under that name.
        factory { get<Retrofit>(named(ServiceTag.Api.value)).create(api.ProductApi::class.java) }
        factory<CartPricing>(definition = CartPricingDefinition)
        factory<GetCreatedOrders>(definition = GetCreatedOrdersDefinition)
        factory<CartPreferences>(definition = CartPreferencesDefinition)
        factory<GetMinimalDeliveryPrices>(definition = GetMinimalDeliveryPricesDefinition)
        factory { DeliveryInteractor(get()) }
        // Binds the DeliveryGateway interface to DeliveryGatewayImpl, so requests for the
        // interface type receive this implementation.
        factory<DeliveryGateway> { DeliveryGatewayImpl(get()) }
        // Uses the same named Retrofit as ProductApi above, so both services share one base
        // configuration.
        factory { get<Retrofit>(named(ServiceTag.Api.value)).create(DeliveryApi::class.java) }
        factory<CheckoutEvents>(definition = CheckoutEventsDefinition)
        factory<ChecksStore>(definition = ChecksStoreDefinition)
    }
}
