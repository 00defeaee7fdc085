/*
 * Assembles a PromoOfferTitleProvider from scope dependencies, resolving the registrar through
 * ProductShopPresenterProvider so the same lookup-time PromoOfferParams reach the registrar
 * factory.
 */
package productshop.di

import app.experiment.base.DependencyContainer
import experiments.ExperimentFlagBase
import app.experiment.stub.ExperimentGateway
import app.promo.offer.PromoOfferExperimentRegistrar
import app.promo.offer.PromoOfferParams
import app.promo.offer.PromoOfferTitleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProductShopStoreFactory = { p: Scope,
                (config: PromoOfferParams): ParametersHolder ->
    val featuresExperimentManager = p.get<ExperimentGateway>()
    PromoOfferTitleProvider(
        assets = featuresExperimentManager,
        productAssetProvider = p.get<PromoOfferExperimentRegistrar>(parameters = ProductShopPresenterProvider(config)),
        beanId = p.get<DependencyContainer>(),
        batchExecutor = p.get<ExperimentFlagBase>()
    )
}
