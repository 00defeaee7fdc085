package navigation

import app.navigation3.AppRouter

/** The id of the screen scope that holds this router (set when the scope makes it). */
fun AppRouter.currentScopeId(): String = checkNotNull(scopeId) { "The router is not held by a screen scope" }
