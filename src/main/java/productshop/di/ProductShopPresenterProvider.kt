/*
 * Wraps PromoOfferParams in Koin lookup parameters, so the registrar factory can read them by
 * destructuring.
 */
package productshop.di

import app.promo.offer.PromoOfferParams
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

internal fun ProductShopPresenterProvider(config: PromoOfferParams): ParametersDefinition = {
    parametersOf(config)
}
