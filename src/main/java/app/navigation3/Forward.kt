/*
 * Navigation command carrying a screen and whether to clear its container.
 */
package app.navigation3

import app.navigation4.AppScreen
import com.github.terrakok.cicerone.Command

data class Forward(
    val screen: AppScreen,
    val clearContainer: Boolean
) : Command
