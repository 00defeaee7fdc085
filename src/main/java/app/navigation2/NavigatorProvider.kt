/*
 * Declares one read-only AppRouter that implementers must supply for navigation.
 */
package app.navigation2

import app.navigation3.AppRouter

interface NavigatorProvider {
    val router: AppRouter
}
