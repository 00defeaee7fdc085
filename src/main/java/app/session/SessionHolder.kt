package app.session

/**
 * The session settings the catalog view model is handed with its preferences; the catalog reads
 * nothing from them yet.
 */
interface SessionHolder
