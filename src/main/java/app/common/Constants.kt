/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.common

object Constants {
    const val DEFAULT_VALUE = 0
}
