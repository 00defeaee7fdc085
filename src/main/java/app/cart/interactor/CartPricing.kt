/*
 * Bundles cart preferences with the delivery interactor in one holder that has no behaviour.
 */
package app.cart.interactor

import app.delivery.DeliveryInteractor

class CartPricing(
    val storage: CartPreferences,
    val dispatcher: DeliveryInteractor
)
