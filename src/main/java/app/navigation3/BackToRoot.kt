package app.navigation3

/**
 * Command that goes back to the first screen of the container, closing every screen above it.
 */
class BackToRoot : NavCommand
