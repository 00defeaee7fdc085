/*
 * Operator contract taking a URL plus an optional title and an optional post-screenshot label.
 */
package app.auth.bridge

interface TripleStringAction {
    operator fun invoke(url: String, title: String?, postScreenshotLabel: String?)
}
