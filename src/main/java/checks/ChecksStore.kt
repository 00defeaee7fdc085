package checks

/**
 * The order-checks store that the order-checks module registers; no caller reads a member of it yet.
 */
class ChecksStore
