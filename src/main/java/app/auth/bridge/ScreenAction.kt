package app.auth.bridge

/**
 * Empty marker interface; ScreenScopedAction implements it alongside ScopedBase.
 */
interface ScreenAction
