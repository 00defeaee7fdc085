package flags

/**
 * Flags kept for the current session.
 */
interface SessionFlags
