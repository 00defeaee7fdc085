/*
 * Registers three Koin factories, so each lookup of the gateway, registrar or title provider
 * builds a new instance through the matching lambda.
 */
package productshop.di

import app.experiment.stub.ExperimentGateway
import app.promo.offer.PromoOfferExperimentRegistrar
import app.promo.offer.PromoOfferTitleProvider
import org.koin.dsl.module

val productShopModule = module {
    factory<ExperimentGateway>(definition = ProductShopProviderFactory)
    factory<PromoOfferExperimentRegistrar>(definition = ProductShopPresenterFactory)
    factory<PromoOfferTitleProvider>(definition = ProductShopStoreFactory)
}
