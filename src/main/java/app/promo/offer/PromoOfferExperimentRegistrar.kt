package app.promo.offer

import app.experiment.base.DependencyContainer

/**
 * Registered by the product shop module for a promo block's experiment; nothing asks it for a
 * member.
 */
class PromoOfferExperimentRegistrar(
    private val params: PromoOfferParams,
    private val container: DependencyContainer,
)
