/*
 * A contract for a no-argument check that returns a yes or no answer.
 */
package app.permission.state

interface PermissionCheck {
    operator fun invoke(): Boolean
}
