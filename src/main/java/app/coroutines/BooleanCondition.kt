/*
 * Declares one check that takes no arguments and returns a Boolean.
 */
package app.coroutines

interface BooleanCondition {
    fun check(): Boolean
}
