package hinterstate

import app.navigation3.AppRouter
import hinternavigation.HinterDetailsNavigator

/**
 * HinterDetailsNavigator over the router of the screen scope [scopeId].
 */
class HinterDetailsState(
    private val appRouter: AppRouter,
    private val scopeId: String,
) : HinterDetailsNavigator
