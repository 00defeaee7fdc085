/*
 * An empty callback, used as the default when no reaction is needed.
 */
package app.contact

val NoOpAction = {}
