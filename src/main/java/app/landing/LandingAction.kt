/*
 * Forwards the router to the landing screen; LandingFragmentFactory builds that screen's fragment
 * with the scope id.
 */
package app.landing

import app.navigation3.AppRouter
import app.navigation4.FragmentScreen

class LandingAction(
    private val router: AppRouter,
    private val scopeId: String?
) : Action {
    override fun invoke() {
        router.forward(FragmentScreen("pepsiLanding", LandingFragmentFactory(scopeId)), true)
    }
}
