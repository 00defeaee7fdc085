/*
 * Empty object whose class is the type qualifier for the scopes that ScopedBase creates.
 */
package app.auth.bridge

object ScreenRegistry
