/*
 * Parameterless operator action; ScopedVoidAction implements it by returning to the root screen.
 */
package app.auth.bridge

interface VoidAction {
    operator fun invoke()
}
