/*
 * Reports one enabled flag through isEnabled and is visible only inside this module.
 */
package app.logging3

internal interface EnabledChecker {
    fun isEnabled(): Boolean
}
