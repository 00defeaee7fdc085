/*
 * Navigation command carrying the fragment screen that replaces the current one.
 */
package app.navigation3

import app.navigation4.FragmentScreen
import com.github.terrakok.cicerone.Command

data class Replace(
    val screen: FragmentScreen
) : Command
