package app.navigation

import app.navigation3.AppRouter
import navigation.NavigationAction

/** The Dratanex entry action: the router it navigates with and the scope its screen opens in. */
class NavigateToScopeAction(
    val appRouter: AppRouter,
    val scopeId: String,
) : NavigationAction
