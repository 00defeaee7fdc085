package app.streams.greeting

/**
 * Decides whether a dialog is offered now.
 */
interface DialogPolicy {
    fun shouldShow(): Boolean
}
