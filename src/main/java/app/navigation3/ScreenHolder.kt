/*
 * Holds the given AppRouter and exposes it as the router type T.
 */
package app.navigation3

class ScreenHolder<T : Router>(appRouter: AppRouter) {

    val router = appRouter as T

    companion object

}
