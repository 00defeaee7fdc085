package authevents

/**
 * One-shot events of the auth screen, for whoever shows it.
 */
enum class AuthEvent {
    CLOSED,
}
