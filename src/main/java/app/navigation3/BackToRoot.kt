package app.navigation3

/**
 * Back to the root screen: a BackTo without a screen, which the navigator applies by clearing its stack.
 */
typealias BackToRoot = BackTo
