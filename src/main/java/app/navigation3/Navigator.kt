/*
 * Receives one or more navigation commands in a single call.
 */
package app.navigation3

import com.github.terrakok.cicerone.Command

public interface Navigator {
    public fun navigate(vararg commands: Command)
}
