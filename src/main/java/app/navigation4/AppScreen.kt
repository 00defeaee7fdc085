/*
 * Base for app screens whose default key is the runtime class's Java name.
 */
package app.navigation4

import app.navigation3.Screen

abstract class AppScreen : Screen {
    override val screenKey: String
        get() = this::class.java.name
}
