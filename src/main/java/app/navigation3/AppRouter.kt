package app.navigation3

import app.navigation4.AppScreen
import app.navigation4.FragmentScreen

/**
 * Each helper wraps one command and sends it through Router.navigate.
 */
class AppRouter : Router(), qc.m_2 {

    /** The id of the Koin scope that holds this router (its activity's scope), once an activity has resolved it. */
    var scopeId: String? = null

    override fun e(screen: AppScreen, clearContainer: Boolean) = forward(screen, clearContainer)

    fun forward(screen: AppScreen, clearContainer: Boolean) = navigate(Forward(screen, clearContainer))

    fun replace(screen: FragmentScreen) = navigate(Replace(screen))

    fun backToRoot() = navigate(BackToRoot())

    /** Closes the current screen. */
    fun exit() = navigate(com.github.terrakok.cicerone.Back())

    fun navigateTo(screen: AppScreen, clearContainer: Boolean) = forward(screen, clearContainer)

    fun navigate(screen: AppScreen, clearContainer: Boolean) = forward(screen, clearContainer)

}
