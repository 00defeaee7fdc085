/*
 * A Titled whose name is always the fixed string onboarding.
 */
package app.onboarding

import ui.titled.Titled

class OnboardingQualifier : Titled {
    override val name: String = "onboarding"
}
