package push

import app.onboarding.OnboardingQualifier

/**
 * Tells whether the device qualifies for the given onboarding.
 */
fun interface PushTokenStore {
    suspend fun check(qualifier: OnboardingQualifier): Boolean
}
