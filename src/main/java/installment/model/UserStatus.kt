package installment.model

/**
 * UNAUTHORIZED is the default userStatus of a new CydatoLimit.
 */
enum class UserStatus {
    AUTHORIZED,
    UNAUTHORIZED,
    BANNED
}
