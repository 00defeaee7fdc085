/*
 * Declares a suspending check that reports whether something is enabled.
 */
package data.source

interface FlagSource {
    suspend fun isEnabled(): Boolean
}
