// The used R8 name of the app router's forward navigation; app.navigation3.AppRouter implements it.
package qc

import app.navigation4.AppScreen

interface m_2 {
    /** Opens screen on top of the current one; clearContainer as in AppRouter.forward */
    fun e(screen: AppScreen, clearContainer: Boolean)
}
