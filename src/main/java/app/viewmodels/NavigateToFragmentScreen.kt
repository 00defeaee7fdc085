/*
 * A main-screen event carrying the fragment screen to navigate to.
 */
package app.viewmodels

import app.navigation4.FragmentScreen

data class NavigateToFragmentScreen(val screen: FragmentScreen) : MainEvent()
