/*
 * Builds a PromoOfferExperimentRegistrar from lookup-time PromoOfferParams and a
 * DependencyContainer resolved from the scope.
 */
package productshop.di

import app.experiment.base.DependencyContainer
import app.promo.offer.PromoOfferExperimentRegistrar
import app.promo.offer.PromoOfferParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first lookup parameter must be the PromoOfferParams.
 */
val ProductShopPresenterFactory = { p: Scope,
                (repository: PromoOfferParams): ParametersHolder ->
    val container = p.get<DependencyContainer>()
    PromoOfferExperimentRegistrar(repository, container)
}
