/*
 * Throwable with no message or cause, usable as a bare failure marker.
 */
package app.error2

class FailureSignal : Throwable()
