package app.viewmodels

/**
 * One-off events the main view model sends to its screen.
 */
sealed class MainEvent
