/*
 * Names four authorization event types: A, B, C and UNDEFINED.
 */
package authorization

enum class AuthorizationEventType {
    A,
    B,
    C,
    UNDEFINED
}
