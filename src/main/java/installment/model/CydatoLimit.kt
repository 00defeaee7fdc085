/*
 * Holds user and limit status, a web view URL and string-keyed available limits.
 */
package installment.model

data class CydatoLimit(
    val webViewUrl: String = "",
    val userStatus: UserStatus = UserStatus.UNAUTHORIZED,
    val limitStatus: LimitStatus = LimitStatus.NOT_RECEIVED,
    val availableLimits: Map<String, CydatoAvailableLimits> = mutableMapOf(),
) {

    /**
     * Status stays a raw string here, not a LimitStatus value.
     */
    data class CydatoAvailableLimits(val limitStatus: String)
}
