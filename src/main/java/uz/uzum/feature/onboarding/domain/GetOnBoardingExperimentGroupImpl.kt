package uz.uzum.feature.onboarding.domain

import app.experiment.base.DependencyContainer
import app.onboarding.OnboardingQualifier
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup.ExperimentGroup

/**
 * The onboarding experiment's group: B where the experiment is on for this user, A otherwise.
 */
class GetOnBoardingExperimentGroupImpl(
    private val experiments: DependencyContainer,
) : GetOnBoardingExperimentGroup {

    override fun invoke(): ExperimentGroup =
        if (experiments.isEnabled(OnboardingQualifier())) ExperimentGroup.B else ExperimentGroup.A
}
