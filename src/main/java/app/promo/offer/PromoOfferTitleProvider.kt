package app.promo.offer

import app.experiment.base.DependencyContainer
import app.experiment.stub.ExperimentGateway
import experiments.ExperimentFlagBase

/**
 * Registered by the product shop module for a promo block's title; nothing asks it for a member.
 */
class PromoOfferTitleProvider(
    private val assets: ExperimentGateway,
    private val productAssetProvider: PromoOfferExperimentRegistrar,
    private val beanId: DependencyContainer,
    private val batchExecutor: ExperimentFlagBase,
)
