/*
 * Function object that resolves AppRouter from the sort fragment's Koin scope on each call.
 */
package app.sort.ui

import app.navigation3.AppRouter

class KoinResolver(private val fragment: SortFragment) : () -> AppRouter {
    override fun invoke(): AppRouter = fragment.koinScope.value.get(null, AppRouter::class, null)
}
