/*
 * Parameterless operator action separate from VoidAction; ShareProductAction implements it.
 */
package app.auth.bridge

interface VoidAction2 {

    operator fun invoke()
}
