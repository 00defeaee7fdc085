package extensions

import app.navigation3.AppRouter

/**
 * The key of the screens this router opens: the id of the Koin scope that holds it, which screens
 * such as the cart take to reach the same router.
 */
val AppRouter.routerKey: String
    get() = checkNotNull(scopeId) { "The router's scope is not known yet: no activity has resolved it" }
