/*
 * Groups application, user and device description records under the ClientInfo marker interface,
 * so each can be passed around as that one type.
 */
package auth.model

interface ClientInfo {

    data class Application2(
        val version: String,
    ) : ClientInfo

    data class User(
        val accountId: String?,
        val appsflyerId: String?,
        val facebookId: String?,
        val firebaseId: String?,
        val installId: String?,
        val adjustId: String?,
        val language: String?,
    ) : ClientInfo

    data class Device(
        val deviceId: String?,
        val screenResolution: String?,
        val appMetricaDeviceId: String?,
        val googleAddsId: String?,
        val deviceType: String,
        val platform: String,
    ) : ClientInfo

    /**
     * Each constant carries its lowercase string code in value, for example RU maps to "ru".
     */
    enum class Language2(val value: String) {
        RU("ru"),

        UZ("uz"),
    }
}
