/*
 * Navigation command carrying an optional target screen, null by default.
 */
package app.navigation3

import com.github.terrakok.cicerone.Command

data class BackTo(
    public val screen: Screen? = null,
) : Command
