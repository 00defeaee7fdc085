package app.user2

/**
 * The user contacts component as the raffle module binds it (suggests.bridge.DependencyHolder);
 * callers call no members.
 */
interface DependencyProvider
