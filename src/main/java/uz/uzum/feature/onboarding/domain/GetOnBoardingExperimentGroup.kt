package uz.uzum.feature.onboarding.domain

/**
 * The onboarding experiment group of this user; group A gets the home page without its mobile
 * actions block.
 */
fun interface GetOnBoardingExperimentGroup {
    operator fun invoke(): ExperimentGroup

    enum class ExperimentGroup { A, B }
}
